/*
 * Holds the photo line state for a user session in three BehaviorProcessors: the item list, the
 * has-more flag and the status flag. Calls for items, status and purchase go straight to the
 * injected data sources and never change that state. State changes only through the add, set and
 * reset methods. Observers of the exposed flows receive the latest value on subscribing, then
 * every later emission. promotePhotoLinePrice is a plain field and emits nothing.
 */
package drug.vokrug.search.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource
import drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class PhotoLineRepository(
    private val photoLineStatusDataSource: IPhotoLineStatusDataSource,
    private val photoLineItemsDataSource: IPhotoLineItemsDataSource,
    private val photoLinePurchaseDataSource: IPhotoLinePurchaseDataSource
) : IPhotoLineRepository {

    companion object {
        /**
         * Status starts disabled and has-more starts true, so before any answer more items are
         * assumed to be available.
         */
        private const val PHOTO_LINE_STATUS_DEFAULT_VALUE = false
        private const val PHOTO_LINE_LIST_HAS_MORE_DEFAULT_VALUE = true
    }

    /**
     * Starts at 0. This class only stores the price and never computes it.
     */
    override var promotePhotoLinePrice: Long = 0
    private val photolineDispose = io.reactivex.disposables.CompositeDisposable()

    private val photoLineStatus: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(PHOTO_LINE_STATUS_DEFAULT_VALUE)
    /**
     * Seeded with an empty list rather than null, so the first addPhotoLineList merges into an
     * existing list.
     */
    private val photoLineList: io.reactivex.processors.BehaviorProcessor<List<PhotoLineItem>?> = io.reactivex.processors.BehaviorProcessor.createDefault(emptyList())
    private val photoLineListHasMore: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(PHOTO_LINE_LIST_HAS_MORE_DEFAULT_VALUE)

    /**
     * Merges the new items after the cached ones, keeps the first item seen for each date, then
     * sorts newest first. Example: cached dates [5, 3] plus new [4, 3] give [5, 3, 4, 3], then [5,
     * 3, 4] after dedup (the cached 3 wins), then [5, 4, 3] after sorting.
     */
    override fun addPhotoLineList(list: List<PhotoLineItem>) {
        val newValue = photoLineList.value
            ?.plus(list)
            ?.distinctBy { it.date }
            ?.sortedByDescending { it.date }
        photoLineList.onNext(newValue)
    }

    override fun destroy() {
        photolineDispose.clear()
    }

    override fun getPhotoLineList(): List<PhotoLineItem>? = photoLineList.value

    /**
     * The processors are returned as Flowable, so subscribers cannot push values and must use the
     * setters.
     */
    override val photoLineListFlow: Flowable<List<PhotoLineItem>?>
        get() = photoLineList

    override val photoLineListHasMoreFlow: Flowable<Boolean>
        get() = photoLineListHasMore

    override val photoLineStatusFlow: Flowable<Boolean>
        get() = photoLineStatus

    /**
     * Falls back to false if the processor holds no value.
     */
    override fun isPhotoLineStatusEnabled(): Boolean = photoLineStatus.value ?: false

    override fun purchase(regionCode: String, unique: Long?): Maybe<Pair<AnswerType, Balance>> =
        photoLinePurchaseDataSource.purchase(regionCode, unique)

    override fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer> =
        photoLineItemsDataSource.requestPhotoLineItems(limit, offset, regionCode)

    override fun requestPhotoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer> =
        photoLineStatusDataSource.requestPholoLineStatus(regionCode)

    /**
     * Emits an empty list rather than null, so observers and later merges keep receiving a list.
     */
    override fun resetPhotoLineListCahce() {
        photoLineList.onNext(emptyList())
    }

    override fun setPhotoLineListHasMore(hasMore: Boolean) {
        photoLineListHasMore.onNext(hasMore)
    }

    override fun setPhotoLineStatus(status: Boolean) {
        photoLineStatus.onNext(status)
    }
}
