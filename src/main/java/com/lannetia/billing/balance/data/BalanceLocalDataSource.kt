package com.lannetia.billing.balance.data

import drug.vokrug.billing.Balance
import vm.b
import yl.h

class BalanceLocalDataSource {
    private val balanceProcessor: b<Balance> = b.create()

    fun storeBalance(balance: Balance) {
        balanceProcessor.onNext(balance)
    }

    fun getBalance(): Balance? {
        return balanceProcessor.n0()
    }

    fun getBalanceFlow(): h<Balance> {
        // Hands out the same object that storeBalance feeds, not a copy.
        return balanceProcessor
    }
}
