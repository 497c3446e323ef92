/*
 * Declares the friends data contract: friend ids and online state as both snapshots and reactive
 * streams, paged fetching of friends and friendship requests, and local changes to the friend and
 * request sets. Each fetch method takes a current set that defaults to empty. It returns a Maybe
 * wrapping a Result, so a failure can come through as a value.
 */
package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.FriendListUpdate
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IFriendsRepository {
    fun getFriendSetFlow(): Flowable<Set<Long>>
    fun getFriendsIds(): List<Long>
    fun getFriendsListChanges(): Flowable<FriendListUpdate>
    fun getOnlineChanges(): Flowable<Set<Long>>
    /**
     * Because a BehaviorProcessor is returned, new subscribers get the latest completeness value,
     * and any caller holding it can also push values.
     */
    fun getCompleteFriendsList(): BehaviorProcessor<Boolean>
    fun friendsCount(): Int
    fun isFriend(userId: Long): Boolean
    fun fetchFriendsList(
        params: FriendsListRequestParams,
        currentSet: Set<Friend> = emptySet()
    ): Maybe<Result<FriendsListAnswer>>

    fun onlineChange(userId: Long, online: Boolean)
    fun addFriends(userIds: Set<Long>, complete: Boolean)
    fun isFriendOnline(userId: Long): Boolean
    fun isFriendOnlineFlow(userId: Long): Flowable<Boolean>
    fun addToFriends(userId: Long)
    fun removeFriend(userId: Long)

    fun fetchFriendshipRequestList(
        params: FriendshipListRequestParams,
        currentSet: Set<ExtendedUser> = emptySet()
    ): Maybe<Result<FriendshipListRequestAnswer>>
    fun isFriendshipRequestSent(userId: Long): Boolean
    fun removeFriendshipRequests(userIds: Set<Long>)
    fun addOutgoingFriendshipRequest(userId: Long)
    fun addOutgoingFriendshipRequests(userIds: Set<Long>)
    fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean = false)
    fun getIncomingFriendshipRequests(): Set<Long>
    fun clearIncomingFriendshipRequestList()
    fun getOutgoingFriendshipRequests(): Set<Long>
    fun clearOutgoingFriendshipRequestList()
    fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>>
}
