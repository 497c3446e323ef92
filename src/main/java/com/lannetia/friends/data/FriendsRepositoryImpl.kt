/*
 * Presents one user's friend data by combining the local state holder with server calls. Reads,
 * flows and bulk list updates go straight to the local source, and list fetches go straight to the
 * server source. Actions the user takes on a single friend or request first call the server and
 * then update local state, checking local state to avoid repeating a server call.
 */
package com.lannetia.friends.data

import com.lannetia.friends.domain.Friend
import com.lannetia.friends.domain.FriendsListRequestParams
import com.lannetia.friends.domain.FriendshipListRequestParams
import com.lannetia.friends.domain.IFriendsRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.user.ExtendedUser

@UserScope
class FriendsRepositoryImpl(
    private val localDataSource: IFriendsLocalDataSource,
    private val serverDataSource: IFriendsServerDataSource
): IFriendsRepository {

    override fun addFriends(userIds: Set<Long>, complete: Boolean) = localDataSource.addFriends(userIds, complete)

    override fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean) = localDataSource.addIncomingFriendshipRequests(userIds, insertAtStart)

    override fun addOutgoingFriendshipRequest(userId: Long) {
        // A request already recorded locally is not sent to the server again, so repeated calls
        // for one user send at most one request until the outgoing list is cleared.
        if (!localDataSource.isFriendshipRequestSent(userId)) {
            serverDataSource.sendAddToFriendsRequest(userId)
            localDataSource.addOutgoingFriendshipRequest(userId)
        }
    }

    override fun addOutgoingFriendshipRequests(userIds: Set<Long>) = localDataSource.addOutgoingFriendshipRequests(userIds)

    override fun addToFriends(userId: Long) {
        // The friendship request is sent, if not yet sent, before the user is marked as a friend
        // locally; the local friend list is updated even when no new request goes out.
        addOutgoingFriendshipRequest(userId)
        localDataSource.addFriend(userId)
    }

    override fun clearIncomingFriendshipRequestList() = localDataSource.clearIncomingFriendshipRequestList()

    override fun clearOutgoingFriendshipRequestList() = localDataSource.clearOutgoingFriendshipRequestList()

    override fun fetchFriendsList(params: FriendsListRequestParams, currentSet: Set<Friend>) =
        serverDataSource.fetchFriendsList(params, currentSet)

    override fun fetchFriendshipRequestList(params: FriendshipListRequestParams, currentSet: Set<ExtendedUser>) =
        serverDataSource.fetchFriendshipListRequests(params, currentSet)

    override fun friendsCount() = localDataSource.friendsCount()

    override fun getCompleteFriendsList() = localDataSource.getCompleteFriendsList()

    override fun getFriendSetFlow() = localDataSource.getFriendSetFlow()

    override fun getFriendsIds() = localDataSource.getFriendsIds()

    override fun getFriendsListChanges() = localDataSource.getFriendsListChanges()

    override fun getIncomingFriendshipRequests() = localDataSource.getIncomingFriendshipRequests()

    override fun getIncomingFriendshipRequestsFlow() = localDataSource.getIncomingFriendshipRequestsFlow()

    override fun getOnlineChanges() = localDataSource.getOnlineChanges()

    override fun getOutgoingFriendshipRequests() = localDataSource.getOutgoingFriendshipRequests()

    override fun getOutgoingFriendshipRequestsFlow() = localDataSource.getOutgoingFriendshipRequestsFlow()

    override fun isFriend(userId: Long) = localDataSource.isFriend(userId)

    override fun isFriendOnline(userId: Long) = localDataSource.isFriendOnline(userId)

    override fun isFriendOnlineFlow(userId: Long) = localDataSource.isFriendOnlineFlow(userId)

    override fun isFriendshipRequestSent(userId: Long) = localDataSource.isFriendshipRequestSent(userId)

    override fun onlineChange(userId: Long, online: Boolean) = localDataSource.onlineChange(userId, online)

    override fun removeFriend(userId: Long) {
        // The server is told first; the local removal also drops any incoming request from this
        // user.
        serverDataSource.removeFriend(userId)
        localDataSource.removeFriend(userId)
    }

    override fun removeFriendshipRequests(userIds: Set<Long>) {
        // Only ids still in the local incoming set reach the server. This check must run before
        // the local removal below, or every id would already be gone and no server call would be
        // made.
        userIds.forEach { userId ->
            if (localDataSource.getIncomingFriendshipRequests().contains(userId)) {
                serverDataSource.removeFriendshipRequest(userId)
            }
        }
        localDataSource.removeFriendshipRequests(userIds)
    }
}
