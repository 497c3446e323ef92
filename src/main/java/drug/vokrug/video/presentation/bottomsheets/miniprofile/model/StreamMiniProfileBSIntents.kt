/*
 * Defines the closed set of actions the stream mini-profile bottom sheet can send. Dismiss and
 * SendFriendshipRequest carry no data, while the context-menu and gift actions carry the
 * FragmentActivity they need.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile.model

import androidx.fragment.app.FragmentActivity

sealed interface StreamMiniProfileBSIntents {

    data object Dismiss : StreamMiniProfileBSIntents

    data object SendFriendshipRequest : StreamMiniProfileBSIntents

    data class ShowContextMenu(val activity: FragmentActivity, val showComplaintOny: Boolean) : StreamMiniProfileBSIntents

    data class SendGift(val activity: FragmentActivity) : StreamMiniProfileBSIntents

    data class SetSubscribed(val isSubscribed: Boolean) : StreamMiniProfileBSIntents

}
