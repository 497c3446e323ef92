/*
 * Asks the server to let the user join one wish. The first element of the reply becomes the result
 * field of a WishJoinResult.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.WishJoinResult

import io.reactivex.Maybe

import javax.inject.Inject

class CloudWishJoinDataSource @Inject constructor(private val serverDataSource: IServerDataSource) : IWishJoinDataSource {

    override fun requestWishJoin(wishId: Long): Maybe<WishJoinResult> {
        return serverDataSource.request(COMMAND_WISH_JOIN, *getParams(wishId))
            .map<WishJoinResult> {
                val r = WishJoinResult()
                r.result = it[0] as Long
                r
            }.onErrorReturn {
                CrashCollector.logException(it)
                val r = WishJoinResult()
                r.result = -1L
                r
            }
    }

    companion object {

        private const val COMMAND_WISH_JOIN = 287
    }
}
