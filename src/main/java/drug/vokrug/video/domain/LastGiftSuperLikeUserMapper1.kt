/*
 * Maps a pair of a User-Long list and a RequestResult to a Maybe of the first User, ignoring the
 * RequestResult.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.user.User

class LastGiftSuperLikeUserMapper1 : Function1<Pair<List<Pair<User, Long>>, RequestResult>, io.reactivex.MaybeSource<*>> {
    override fun invoke(it: Pair<List<Pair<User, Long>>, RequestResult>): io.reactivex.MaybeSource<*> {
        val res = it.first.firstOrNull()?.first
        // For example, [(u, 7L)] emits u, while an empty list completes with no value.
        return if (res != null) {
            io.reactivex.Maybe.just(res)
        } else io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE
    }
}
