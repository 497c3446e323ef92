/*
 * Exposes balance amounts per InternalCurrency and the VIP score as plain values or Flowable
 * streams, and can force a refresh.
 */
package drug.vokrug.billing

import com.lannetia.billing.InternalCurrency

import io.reactivex.Flowable

interface IBalanceUseCases {
    fun getBalance(currency: InternalCurrency): Long

    fun getBalanceFlow(currency: InternalCurrency) : Flowable<Long>

    fun getVipScore() : Long

    fun getVipScoreFlow(): Flowable<Long>

    fun forceBalanceUpdate()
}
