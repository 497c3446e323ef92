/*
 * Keeps the latest Sale for the user scope. It is fed from SalesDataSource on the IO scheduler and
 * starts as NO_SALE, so subscribers always get a value. It also holds the last shown popup sale id
 * and the bonus chip count. destroy disposes the feed and completes all three processors.
 */
package com.lannetia.billing.sales.data

import com.lannetia.billing.sales.NO_SALE
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.domain.ISalesRepository

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

@UserScope
class SalesRepository(serverDataSource: SalesDataSource)
    : ISalesRepository, IDestroyable {

    private val sales = BehaviorProcessor.createDefault(NO_SALE)
    /**
     * The subscription starts when the repository is constructed.
     */
    private val salesDisposable = IOScheduler.subscribeOnIO(serverDataSource.salesInfo)
            .subscribeWithLogError(sales::onNext)
    private val salePopupShown = BehaviorProcessor.createDefault("")
    private val bonusCasinoChipsProcessor = BehaviorProcessor.createDefault(0L)

    override fun currentSale(): Flowable<Sale> = sales
    override fun lastShownPopupSaleId(): Flowable<String> = salePopupShown
    override fun destroy() {
        salesDisposable.dispose()
        salePopupShown.onComplete()
        sales.onComplete()
        bonusCasinoChipsProcessor.onComplete()
    }

    /**
     * This relies on the default value. Once destroy completes the processor, value becomes null
     * and this call throws.
     */
    override fun getCurrentSale(): Sale = sales.value!!
    /**
     * Returns 0 when no value is held, for example after destroy.
     */
    override fun getBonusCasinoChips(): Long = bonusCasinoChipsProcessor.value ?: 0L

    override fun popupShown(saleId: String) = salePopupShown.onNext(saleId)
    override fun updateBonusCasinoChips(chips: Long)
    {
        bonusCasinoChipsProcessor.onNext(chips)
    }

}
