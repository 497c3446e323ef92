/*
 * Fetches photo line items from the server and turns the raw reply into a PhotoLineItemsAnswer,
 * keeping an offset across calls so callers can page without tracking it. A negative offset means
 * continuing from the stored one, which grows by the size of each batch. A busy flag makes
 * overlapping calls return IN_PROGRESS at once, and failures are logged and turned into an ERROR
 * answer.
 */
package drug.vokrug.search.data.datasource

import com.ralvilin.util.ICollection
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe

@UserScope
class ServerPhotoLineItemsDataSource(
    private val serverDataSource: IServerDataSource,
    private val userUseCases: IUserUseCases
) : IPhotoLineItemsDataSource {

    private var offset = 0
    private var requestPhotoLineItemsInProgress = false

    /**
     * The busy flag is checked when this method is called but set only on subscribe. Both paths
     * that build an answer, and doFinally, clear it.
     */
    override fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer> {
        if (requestPhotoLineItemsInProgress) {
            return Maybe.just(PhotoLineItemsAnswer(RequestResult.IN_PROGRESS))
        }

        // Example: offset 0 with 20 items returned stores 20, so a later call with -1 sends 20.
        if (offset >= 0) {
            this.offset = offset
        }

        // 242: photo line items request
        return serverDataSource
            .request(
                242,
                *getParams(limit, this.offset, regionCode)
            )
            .doOnSubscribe { requestPhotoLineItemsInProgress = true }
            .map {
                buildPhotoLineItemsAnswer(it)
            }
            .onErrorReturn {
                buildPhotoLineItemsErrorAnswer(it)
            }
            .doFinally { requestPhotoLineItemsInProgress = false }
    }

    private fun buildPhotoLineItemsAnswer(items: Array<Any>): PhotoLineItemsAnswer {
        requestPhotoLineItemsInProgress = false
        val newPhotoLineItems = ArrayList<PhotoLineItem>()

        // each entry is a collection of (user data, photo value)
        val iterator = (items[0] as ICollection).iterator()
        // items[0] holds the entries, and items[1] is the Boolean given as the answer's third
        // argument. Each entry's first field goes through getSharedUser to get a userId, and its
        // second field is cast to Long.
        while (iterator.hasNext()) {
            val itemFields = (iterator.next() as ICollection).iterator()
            val userId = userUseCases.getUserProtocol().getSharedUser(itemFields.next()).userId
            newPhotoLineItems.add(PhotoLineItem(userId, itemFields.next() as Long))
        }

        offset += newPhotoLineItems.size

        return PhotoLineItemsAnswer(RequestResult.SUCCESS, newPhotoLineItems, items[1] as Boolean)
    }

    private fun buildPhotoLineItemsErrorAnswer(it: Throwable): PhotoLineItemsAnswer {
        requestPhotoLineItemsInProgress = false
        CrashCollector.logException(it)
        return PhotoLineItemsAnswer(RequestResult.ERROR, emptyList<PhotoLineItem>(), false)
    }
}

/**
 * The arguments are sent in order: regionCode, then a long array of limit and offset.
 */
private fun getParams(limit: Int, offset: Int, regionCode: String): Array<Any> {
    val params = Params()
    params.addParam(regionCode)
    params.addParam(longArrayOf(limit.toLong(), offset.toLong()))
    return params.params.toTypedArray()
}
