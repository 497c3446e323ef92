/*
 * Models three friendship states as singleton objects: not friend, request sent, friend.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

sealed class FriendshipState {
    object NotFriend : FriendshipState()
    object RequestSent : FriendshipState()
    object Friend : FriendshipState()
}
