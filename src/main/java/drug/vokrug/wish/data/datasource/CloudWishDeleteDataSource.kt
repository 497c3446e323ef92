/*
 * Asks the server to delete one wish. The first element of the reply becomes the result field of a
 * WishDeleteResult.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.WishDeleteResult

import io.reactivex.Maybe

import javax.inject.Inject

class CloudWishDeleteDataSource @Inject constructor(private val serverDataSource: IServerDataSource) : IWishDeleteDataSource {

    override fun requestDeleteWish(wishId: Long): Maybe<WishDeleteResult> {
        return serverDataSource.request(COMMAND_WISH_DELETE, *getParams(wishId))
            .map<WishDeleteResult> {
                val r = WishDeleteResult()
                r.result = it[0] as Long
                r
            }.onErrorReturn {
                CrashCollector.logException(it)
                val r = WishDeleteResult()
                r.result = -1L
                r
            }
    }

    companion object {

        private const val COMMAND_WISH_DELETE = 260
    }
}
