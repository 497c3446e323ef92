package drug.vokrug.billing

import com.lannetia.billing.InternalCurrency

import yl.h

interface IBalanceUseCases {
    fun getBalance(currency: InternalCurrency): Long

    fun getBalanceFlow(currency: InternalCurrency) : h<Long>

    fun getVipScore() : Long

    fun getVipScoreFlow(): h<Long>

    fun forceBalanceUpdate()
}
