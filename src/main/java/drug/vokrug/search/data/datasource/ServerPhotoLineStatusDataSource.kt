/*
 * Asks the server for the photo line status of a region and turns the reply into a
 * PhotoLineStatusAnswer. One flag guards against overlapping requests. It is set when the returned
 * Maybe is subscribed, and it is cleared on success, on error and on disposal. While the flag is
 * set, callers get an IN_PROGRESS answer at once. Failures are logged and become an ERROR answer
 * with both ids unset.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

@UserScope
class ServerPhotoLineStatusDataSource  (private val serverDataSource: IServerDataSource) : IPhotoLineStatusDataSource {
    private var requestPhotoLineStatusInProgress = false

    companion object {
        private const val ID_UNSET = -1L
    }

    override fun requestPholoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer> {
        // The flag is read when the method is called, but it is set only on subscription, so two
        // calls made before either is subscribed both reach the server.
        if (requestPhotoLineStatusInProgress) return Maybe.just(PhotoLineStatusAnswer(RequestResult.IN_PROGRESS))

        return serverDataSource
                .request(243, regionCode)
                .doOnSubscribe { requestPhotoLineStatusInProgress = true }
                .map {
                    requestPhotoLineStatusInProgress = false
                    val isExtraExpert = it[0] as Boolean
                    // If the reply holds only the flag, both ids stay ID_UNSET.
                    var contestId = Pair(ID_UNSET, ID_UNSET)
                    if (it.size > 1) {
                        // The first two entries of the second reply element are passed on in order
                        // as the two ids.
                        val ids = (it.getOrNull(1) as? Array<Long>) ?: emptyArray()
                        contestId = Pair(ids[0], ids[1])
                    }

                    PhotoLineStatusAnswer(RequestResult.SUCCESS, isExtraExpert, contestId.first, contestId.second)
                }
                .onErrorReturn {
                    requestPhotoLineStatusInProgress = false
                    CrashCollector.logException(it)
                    PhotoLineStatusAnswer(RequestResult.ERROR, false, ID_UNSET, ID_UNSET)
                }
                .doFinally { requestPhotoLineStatusInProgress = false }

    }
}
