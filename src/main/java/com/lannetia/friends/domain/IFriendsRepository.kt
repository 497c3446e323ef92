package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IFriendsRepository {
    val friendSetFlow: Flowable<Set<Friend>>
    /**
     * A List, so unlike the Set-returning members it can keep order and duplicates.
     */
    val friendsIds: List<Long>
    val friendsListChanges: Flowable<UpdateAction>
    val onlineChanges: Flowable<Pair<Long, Boolean>>
    val completeFriendsList: BehaviorProcessor<Boolean>
    fun friendsCount(): Int
    fun isFriend(userId: Long): Boolean
    /**
     * currentSet defaults to an empty set, so callers may pass no prior results.
     */
    fun fetchFriendsList(
        params: FriendsListRequestParams,
        currentSet: Set<Friend> = emptySet()
    ): Maybe

    fun onlineChange(userId: Long, online: Boolean)
    fun addFriends(userIds: Set<Long>, complete: Boolean)
    fun isFriendOnline(userId: Long): Boolean
    fun isFriendOnlineFlow(userId: Long): Flowable<Boolean>
    fun addToFriends(userId: Long)
    fun removeFriend(userId: Long)

    fun fetchFriendshipRequestList(
        params: FriendshipListRequestParams,
        currentSet: Set<ExtendedUser> = emptySet()
    ): Maybe
    fun isFriendshipRequestSent(userId: Long): Boolean
    fun removeFriendshipRequests(userIds: Set<Long>)
    fun addOutgoingFriendshipRequest(userId: Long)
    fun addOutgoingFriendshipRequests(userIds: Set<Long>)
    /**
     * insertAtStart defaults to false; incoming requests have no single-id add, unlike outgoing.
     */
    fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean = false)
    fun getIncomingFriendshipRequests(): Set<Long>
    fun clearIncomingFriendshipRequestList()
    fun getOutgoingFriendshipRequests(): Set<Long>
    fun clearOutgoingFriendshipRequestList()
    fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>>
}
