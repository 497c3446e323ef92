/*
 * Contract for the photo line state: a cached item list, a has-more flag and a status flag, each
 * readable directly or as a flow. Separate request methods return server answers for items, status
 * and purchase. The repository's lifetime ends with destroy.
 */
package drug.vokrug.search.data

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IPhotoLineRepository : IDestroyable {

    val photoLineListFlow: Flowable<List<PhotoLineItem>?>

    val photoLineListHasMoreFlow: Flowable<Boolean>

    val photoLineStatusFlow: Flowable<Boolean>

    fun addPhotoLineList(list: List<PhotoLineItem>)

    fun isPhotoLineStatusEnabled(): Boolean

    fun getPhotoLineList(): List<PhotoLineItem>?

    fun purchase(regionCode: String, unique: Long?): Maybe<Pair<AnswerType, Balance>>

    /**
     * limit and offset page through the items for one region. The answer is only returned, and
     * callers store it through addPhotoLineList.
     */
    fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer>

    fun requestPhotoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer>

    fun resetPhotoLineListCahce()

    fun setPhotoLineListHasMore(hasMore: Boolean)

    fun setPhotoLineStatus(status: Boolean)

    var promotePhotoLinePrice: Long
}
