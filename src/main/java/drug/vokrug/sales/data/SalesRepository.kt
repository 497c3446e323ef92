/*
 * Keeps the latest Sale from SalesDataSource in a BehaviorProcessor, so new subscribers get the
 * current value at once. Before the server sends anything, that value is NO_SALE. It also holds
 * the id of the last sale whose popup was shown, starting as an empty string. destroy stops the
 * server subscription and completes both processors.
 */
package drug.vokrug.sales.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.sales.domain.ISalesRepository
import drug.vokrug.sales.domain.NO_SALE
import drug.vokrug.sales.domain.Sale

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class SalesRepository @Inject constructor(
    serverDataSource: SalesDataSource
) : ISalesRepository, IDestroyable {

    private val salesDisposable: Disposable
    private val sales: BehaviorProcessor<Sale> = BehaviorProcessor.createDefault(NO_SALE)

    private val salePopupShown = BehaviorProcessor.createDefault("")
    override fun lastShownPopupSaleId(): Flowable<String> = salePopupShown
    override fun popupShown(saleId: String) = salePopupShown.onNext(saleId)

    override fun currentSale(): Flowable<Sale> = sales
    override fun getCurrentSale(): Sale = sales.value!!

    init {
        // Subscribing in init starts listening as soon as the repository is built.
        salesDisposable = serverDataSource.salesInfo.subscribe {
            sales.onNext(it)
        }
    }

    override fun destroy() {
        salesDisposable.dispose()
        salePopupShown.onComplete()
        sales.onComplete()
    }
}
