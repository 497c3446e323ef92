/*
 * The only state kind: a user at a zero-based place, with a background height.
 */
package drug.vokrug.video.presentation.rating

import drug.vokrug.user.User

sealed class FanItemViewState {
    data class FanItem(val place: Int, val user: User, val backgroundHeight: Int) : FanItemViewState()
}
