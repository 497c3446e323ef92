/*
 * Contract for the add-to-photo-line logic; State tells whether the user can promote themselves or
 * first needs an avatar, plus an UNSET value.
 */
package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.user.User
import io.reactivex.Flowable

interface IAddToPhotoLineUseCases : IDestroyable {
    enum class State {
        UNSET,
        PROMOTE_YOURSELF,
        NEED_AVATAR
    }

    fun getCurrentStateFlow(): Flowable<State>

    fun getCurrentUserFlow(): Flowable<User>

    fun getPromotePrice(): Long

    fun getRegionCode(): String

}
