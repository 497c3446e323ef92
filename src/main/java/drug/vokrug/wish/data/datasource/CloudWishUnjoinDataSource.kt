/*
 * Sends a leave request for one wish to the server and wraps element 0 of the reply in a
 * WishUnjoinResult. Any failure is logged and reported as result -1 instead of as an error.
 */
package drug.vokrug.wish.data.datasource

import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.wish.data.entity.WishUnjoinResult
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class CloudWishUnjoinDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
): IWishUnjoinDataSource {

    private val wishUnjoinRequest: Disposable = Disposables.disposed()

    companion object{
        private var COMMAND_WISH_UNJOIN = 0x0120
    }

    override fun requestWishUnjoin(wishId: Long): Maybe<WishUnjoinResult> {
        // If element 0 of the reply is not a Long, the cast fails, so that case also ends with
        // result -1.
        return serverDataSource.request(COMMAND_WISH_UNJOIN, *getParams(wishId))
                .map{ data ->
                    WishUnjoinResult().apply{ result = data[0] as Long}
                }.onErrorReturn{
                    CrashCollector.logException(it)
                    WishUnjoinResult().apply{ result = -1}
                }
    }

}
