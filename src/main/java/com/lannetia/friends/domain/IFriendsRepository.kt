package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser
import vm.b
import yl.h
import yl.m_2

interface IFriendsRepository {
    val friendSetFlow: h<Set<Friend>>
    /**
     * A List, so unlike the Set-returning members it can keep order and duplicates.
     */
    val friendsIds: List<Long>
    val friendsListChanges: h<UpdateAction>
    val onlineChanges: h<Pair<Long, Boolean>>
    val completeFriendsList: b<Boolean>
    fun friendsCount(): Int
    fun isFriend(userId: Long): Boolean
    /**
     * currentSet defaults to an empty set, so callers may pass no prior results.
     */
    fun fetchFriendsList(
        params: FriendsListRequestParams,
        currentSet: Set<Friend> = emptySet()
    ): m_2

    fun onlineChange(userId: Long, online: Boolean)
    fun addFriends(userIds: Set<Long>, complete: Boolean)
    fun isFriendOnline(userId: Long): Boolean
    fun isFriendOnlineFlow(userId: Long): h<Boolean>
    fun addToFriends(userId: Long)
    fun removeFriend(userId: Long)

    fun fetchFriendshipRequestList(
        params: FriendshipListRequestParams,
        currentSet: Set<ExtendedUser> = emptySet()
    ): m_2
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
    fun getIncomingFriendshipRequestsFlow(): h<Set<Long>>
    fun getOutgoingFriendshipRequestsFlow(): h<Set<Long>>
}
