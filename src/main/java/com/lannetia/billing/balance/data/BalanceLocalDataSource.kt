/*
 * Keeps the latest balance in memory and replays it to subscribers: storeBalance pushes a value,
 * getBalance reads the current one, and the flow emits each stored value.
 */
package com.lannetia.billing.balance.data

import drug.vokrug.billing.Balance
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

class BalanceLocalDataSource {
    private val balanceProcessor: BehaviorProcessor<Balance> = BehaviorProcessor.create()

    fun storeBalance(balance: Balance) {
        balanceProcessor.onNext(balance)
    }

    fun getBalance(): Balance? {
        // Null until storeBalance has been called at least once.
        return balanceProcessor.value
    }

    fun getBalanceFlow(): Flowable<Balance> {
        return balanceProcessor
    }
}
