/*
 * Loads all wishes of one user in a single request and keeps no paging state. The reply's first
 * element is parsed entry by entry into Wish objects. Any failure, including a cast error from a
 * reply of unexpected shape, is logged and turned into an empty list.
 */
package drug.vokrug.wish.data.datasource

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.Wish

import io.reactivex.Maybe

import javax.inject.Inject

class CloudUserWishesDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IUserWishesDataSource {

    companion object {
        private var COMMAND_WISH_USER = 261
    }

    override fun requestUserWishes(userId: Long): Maybe<ArrayList<Wish>> {
        return serverDataSource.request(
                COMMAND_WISH_USER,
                *getParams(userId)
        ).map { data ->
            val list = ArrayList<Wish>()
            for (it in data[0] as Array<ICollection>) {
                list.add(WishCommandParser.parseWish(it as CollectionWrapper))
            }
            list
        }.onErrorReturn {
            CrashCollector.logException(it)
            ArrayList()
        }
    }
}
