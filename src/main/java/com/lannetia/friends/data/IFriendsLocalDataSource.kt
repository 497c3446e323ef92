/*
 * Declares the local store of friend state: friend ids, online status, and incoming and outgoing
 * request id sets. Most of these have both a snapshot getter and a Flowable stream, so callers can
 * read the current value or observe later changes.
 */
package com.lannetia.friends.data

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import drug.vokrug.user.FriendListUpdate

interface IFriendsLocalDataSource {
    fun getFriendsListChanges(): Flowable<FriendListUpdate>
    fun getOnlineChanges(): Flowable<Set<Long>>
    fun getFriendSetFlow(): Flowable<Set<Long>>
    fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun getIncomingFriendshipRequests(): Set<Long>
    fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun getOutgoingFriendshipRequests(): Set<Long>
    fun getFriendsIds(): List<Long>
    /**
     * The BehaviorProcessor type lets a caller read the latest completeness flag and also push a
     * new one.
     */
    fun getCompleteFriendsList(): BehaviorProcessor<Boolean>
    fun isFriendOnline(userId: Long): Boolean
    fun isFriend(userId: Long): Boolean
    fun isFriendOnlineFlow(userId: Long): Flowable<Boolean>
    fun friendsCount(): Int
    fun onlineChange(userId: Long, online: Boolean)
    fun addFriend(userId: Long)
    /**
     * Takes a whole set of ids plus a Boolean flag in one call, unlike addFriend, which takes a
     * single id.
     */
    fun addFriends(userIds: Set<Long>, complete: Boolean)
    fun removeFriend(userId: Long)
    fun addOutgoingFriendshipRequest(userId: Long)
    fun addOutgoingFriendshipRequests(userIds: Set<Long>)
    fun isFriendshipRequestSent(userId: Long): Boolean
    fun clearOutgoingFriendshipRequestList()
    fun clearIncomingFriendshipRequestList()
    fun removeFriendshipRequests(userIds: Set<Long>)
    fun isOutgoingFriendshipRequestListEmpty(): Boolean
    fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean)
}
