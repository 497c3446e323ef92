/*
 * Creates a wish on the server and reports the outcome as a WishCreateResult. getParams packs the
 * type, participant limit, position, filter and text fields, and the reply's first element is the
 * result code.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.data.entity.WishFilter

import io.reactivex.Maybe

import javax.inject.Inject

class CloudWishCreateDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IWishCreateDataSource {

    companion object {
        private var COMMAND_WISH_CREATE = 259
    }

    override fun requestCreateWish(
            typeId: Long,
            maxParticipants: Long,
            latitude: Double,
            longitude: Double,
            wishFilter: WishFilter,
            title: String,
            address: String,
            description: String
    ): Maybe<WishCreateResult> {
        return serverDataSource.request(
                COMMAND_WISH_CREATE,
                *getParams(
                        typeId,
                        maxParticipants,
                        latitude,
                        longitude,
                        wishFilter,
                        title,
                        address,
                        description
                )).map { data ->
            WishCreateResult().apply {
                result = data[0] as Long
                // Zero marks success, and only then are the created wish and the total wish count
                // read. Each is read only if the reply is long enough to hold it, so a short reply
                // leaves those fields unset here.
                if (this.result == 0L) {
                    if (data.size >= 2) {
                        wish = WishCommandParser.parseWish(data[1] as CollectionWrapper)
                    }
                    if (data.size >= 3) {
                        totalWishCount = data[2] as Long
                    }
                }
            }
        }.onErrorReturn {
            CrashCollector.logException(it)
            WishCreateResult().apply {
                // Both transport errors and cast failures thrown in the map above end here, giving
                // -1.
                result = -1
            }
        }
    }
}
