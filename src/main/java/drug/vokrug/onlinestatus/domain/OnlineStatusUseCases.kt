/*
 * Reports and updates whether a user is online, using friend data when the user is a friend and
 * general user data otherwise. The change stream and online changes always go through the friends
 * use cases, and last-online times always go to the user use cases.
 */
package drug.vokrug.onlinestatus.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IOnlineStatusUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable

@UserScope
class OnlineStatusUseCases(
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
) : IOnlineStatusUseCases {

    override fun getOnline(userId: Long): Boolean {
        // Friend status decides the source, so the same id can read differently once it joins or
        // leaves the friend list.
        return if (friendsUseCases.isFriend(userId)) {
            friendsUseCases.isFriendOnline(userId)
        } else {
            userUseCases.isUserOnline(userId)
        }
    }

    override fun getOnlineChanges(): Flowable<Set<Long>> {
        return friendsUseCases.getOnlineChanges()
    }

    override fun onlineChange(userId: Long, online: Boolean) {
        friendsUseCases.onlineChange(userId, online)
    }

    override fun setLastTimeOnlineForUser(userId: Long, serverLastTImeOnline: Long) {
        userUseCases.setLastTimeOnlineForUser(userId, serverLastTImeOnline)
    }

    override fun updateOnline(userId: Long, isOnline: Boolean) {
        // Friends' online state belongs to the friends use cases, so an update for a friend is
        // dropped here.
        if (!friendsUseCases.isFriend(userId)) userUseCases.setUserOnline(
            userId,
            isOnline
        )
    }
}
