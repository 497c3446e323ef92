/*
 * Feeds the add-to-photo-line screen with the current user's stream, the promotion price and the
 * region code. The state comes from subscribing to getCurrentUserFlow: each emitted user pushes a
 * state into the shared processor. Until then, getCurrentStateFlow emits nothing.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.IPhotoLineRepository
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@UserScope
class AddToPhotoLineUseCases(
    private val photoLineRepository: IPhotoLineRepository,
    private val userUseCases: IUserUseCases
) : IAddToPhotoLineUseCases {

    /**
     * Created empty, it replays only the latest state to new subscribers; UNSET is never pushed
     * here.
     */
    private val currentState: BehaviorProcessor<IAddToPhotoLineUseCases.State> = BehaviorProcessor.create()

    override fun getCurrentStateFlow(): Flowable<IAddToPhotoLineUseCases.State> {
        return currentState
    }

    override fun getCurrentUserFlow(): Flowable<User> {
        return Flowable.fromPublisher(userUseCases.getSharedUserObserver(userUseCases.getCurrentUserId()))
            .doOnNext { user ->
                currentState.onNext(
                    if (user.photoId > 0) {
                        IAddToPhotoLineUseCases.State.PROMOTE_YOURSELF
                    } else {
                        IAddToPhotoLineUseCases.State.NEED_AVATAR
                    }
                )
            }
    }

    override fun getPromotePrice(): Long {
        return photoLineRepository.promotePhotoLinePrice
    }

    override fun getRegionCode(): String {
        return userUseCases.getExtendedCurrentUser().regionCode
    }

    override fun destroy() {}
}
