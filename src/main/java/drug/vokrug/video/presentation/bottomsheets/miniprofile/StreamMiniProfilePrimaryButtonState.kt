/*
 * Describes what the primary button shows: a friendship control with its FriendshipState, a
 * subscription toggle, or nothing.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.user.FriendshipState

@StabilityInferred(parameters = 0)
sealed class StreamMiniProfilePrimaryButtonState {
    data class AddFriend(val state: FriendshipState) : StreamMiniProfilePrimaryButtonState()
    /**
     * Because subscribed is a var, it can change on an existing instance, and equality and
     * hashCode read it.
     */
    data class Subscribe(var subscribed: Boolean) : StreamMiniProfilePrimaryButtonState()
    object Hidden : StreamMiniProfilePrimaryButtonState()
}
