/*
 * Exposes the balance for a single currency and the VIP score, both as current values and as
 * flows, by mapping the repository's Balance object. forceBalanceUpdate asks the repository for a
 * fresh balance and stores the result. That request is tracked in a composite that destroy
 * disposes.
 */
package com.lannetia.billing.balance.domain

import com.lannetia.billing.InternalCurrency
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeDefault
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class BalanceUseCases(
    private val balanceRepository: IBalanceRepository
) : IBalanceUseCases, IDestroyable {
    private val compositeDisposable = CompositeDisposable()

    /**
     * After this runs, any request that forceBalanceUpdate adds is disposed at once by the
     * composite, so it never stores a balance.
     */
    override fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * Each call issues its own request. Overlapping calls each store their own result, in whatever
     * order they finish.
     */
    override fun forceBalanceUpdate() {
        compositeDisposable.add(balanceRepository.requestBalance()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault(balanceRepository::storeBalance))
    }

    override fun getBalance(currency: InternalCurrency) = balanceRepository.getBalance().getCurrencyBalance(currency)

    /**
     * For example, a Balance with coins 50 and diamonds 3 makes getBalanceFlow(DIAMONDS) emit 3.
     */
    override fun getBalanceFlow(currency: InternalCurrency): Flowable<Long> =
        balanceRepository.balanceFlow.map { balance -> balance.getCurrencyBalance(currency) }

    override fun getVipScore(): Long {
        return balanceRepository.getBalance().vipScore
    }

    override fun getVipScoreFlow(): Flowable<Long> {
        return balanceRepository.balanceFlow.map { balance -> balance.vipScore }
    }

    /**
     * The when has no else branch, so adding an InternalCurrency constant stops compilation until
     * it is mapped here.
     */
    private fun Balance.getCurrencyBalance(currency: InternalCurrency) =
        when (currency) {
            InternalCurrency.COINS -> this.coins
            InternalCurrency.DIAMONDS -> this.diamonds
            InternalCurrency.CASINO_CHIPS -> this.casinoChips
        }
}
