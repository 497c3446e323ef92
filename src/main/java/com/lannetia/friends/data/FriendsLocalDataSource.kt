/*
 * Holds one user's friend state in memory as RxJava processors: friend ids, online ids, incoming
 * and outgoing request ids, and a flag for whether the friend list is complete. Each behavior
 * processor keeps its latest set, so the plain getters read its current value and the flow getters
 * return the processor itself. Friend additions and removals are not applied directly: they are
 * published on friendListChanges, and the subscription made in init pairs each one with the
 * current friend set and hands it to onFriendListUpdate, which emits the new set. Online and
 * request sets are changed by copying the current value, editing the copy and emitting it. Adding
 * or removing a friend also drops that user's incoming request.
 */
package com.lannetia.friends.data

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.FriendListUpdate
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

@UserScope
class FriendsLocalDataSource: IFriendsLocalDataSource {
    /**
     * Key under which setupFriendsCrashStats reports the friend count to CrashCollector.
     */
    private val crashStatsFriendsKey = "FriendsCount"
    private val compositeDisposable = CompositeDisposable()
    /**
     * Every behavior processor here starts with an empty set, or false, so a value is present from
     * construction and the getters' fallbacks apply only when no value exists.
     */
    private val outgoingFriendshipRequestsProcessor = BehaviorProcessor.createDefault<Set<Long>>(setOf())
    private val incomingFriendshipRequestsProcessor = BehaviorProcessor.createDefault<Set<Long>>(setOf())
    /**
     * A publish processor keeps no value, so an update reaches only subscribers present when it is
     * emitted, such as the one made in init.
     */
    private val friendListChanges = PublishProcessor.create<FriendListUpdate>()
    private val friendsIdSetProcessor = BehaviorProcessor.createDefault<Set<Long>>(setOf())
    private val onlineProcessor = BehaviorProcessor.createDefault<Set<Long>>(setOf())
    private val completeFriendsList = BehaviorProcessor.createDefault<Boolean>(false)

    /**
     * Because the friend set has a default value and onFriendListUpdate emits its result back to
     * it, each update is applied to the set produced by the previous one.
     */
    init {
        // Each friend list update is applied to the latest known set of friend ids
        compositeDisposable.add(
            friendListChanges.withLatestFrom(friendsIdSetProcessor) { update: FriendListUpdate, friends: Set<Long> -> Pair(update, friends) }
                .subscribeOn(Schedulers.io())
                .subscribeWithLogError(this::onFriendListUpdate)
        )
    }

    private fun setupFriendsCrashStats() {
        CrashCollector.setInt(crashStatsFriendsKey, friendsCount())
    }

    override fun addFriend(userId: Long) {
        // The incoming request is checked after the update is published, so a user who becomes a
        // friend no longer shows as a pending request.
        friendListChanges.onNext(FriendListUpdate(userId, true))
        if (getIncomingFriendshipRequests().contains(userId)) {
            removeFriendshipRequests(setOf(userId))
        }
    }

    override fun addFriends(userIds: Set<Long>, complete: Boolean) {
        // The boolean picks COMPLETE or INCOMPLETE, which onFriendListUpdate turns into true or
        // false on completeFriendsList.
        val update = FriendListUpdate(userIds, true, if (complete) FriendListUpdate.CompleteState.COMPLETE else FriendListUpdate.CompleteState.INCOMPLETE)
        friendListChanges.onNext(update)
    }

    override fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean) {
        // toMutableSet keeps insertion order, so the first part's ids come first and duplicates
        // keep their earlier position: old {5, 6} plus new {6, 7} gives {6, 7, 5} with
        // insertAtStart and {5, 6, 7} without.
        val oldRequests = incomingFriendshipRequestsProcessor.value?.toMutableSet() ?: mutableSetOf()
        val (part1, part2) = if (insertAtStart) Pair(userIds.toMutableSet(), oldRequests) else Pair(oldRequests, userIds)
        part1.addAll(part2)
        incomingFriendshipRequestsProcessor.onNext(part1)
    }

    override fun addOutgoingFriendshipRequest(userId: Long) {
        // Adding an id already present still emits an unchanged copy.
        val list: MutableSet<Long> = outgoingFriendshipRequestsProcessor.value?.toMutableSet() ?: mutableSetOf()
        list.add(userId)
        outgoingFriendshipRequestsProcessor.onNext(list)
    }

    override fun addOutgoingFriendshipRequests(userIds: Set<Long>) {
        val oldRequests = outgoingFriendshipRequestsProcessor.value?.toMutableSet() ?: mutableSetOf()
        oldRequests.addAll(userIds)
        outgoingFriendshipRequestsProcessor.onNext(oldRequests)
    }

    override fun clearIncomingFriendshipRequestList() {
        incomingFriendshipRequestsProcessor.onNext(setOf())
    }

    override fun clearOutgoingFriendshipRequestList() {
        outgoingFriendshipRequestsProcessor.onNext(setOf())
    }

    override fun friendsCount(): Int {
        return friendsIdSetProcessor.value?.size ?: 0
    }

    override fun getCompleteFriendsList(): BehaviorProcessor<Boolean> {
        return completeFriendsList
    }

    override fun getFriendsIds(): List<Long> {
        return friendsIdSetProcessor.value?.toList() ?: listOf()
    }

    override fun getIncomingFriendshipRequests(): Set<Long> {
        return incomingFriendshipRequestsProcessor.value ?: setOf()
    }

    override fun getOutgoingFriendshipRequests(): Set<Long> {
        return outgoingFriendshipRequestsProcessor.value ?: setOf()
    }

    override fun isFriend(userId: Long): Boolean {
        return friendsIdSetProcessor.value?.contains(userId) ?: false
    }

    override fun isFriendOnline(userId: Long): Boolean {
        return onlineProcessor.value?.contains(userId) ?: false
    }

    override fun isFriendOnlineFlow(userId: Long): Flowable<Boolean> {
        // Emits on every change of the online set, including changes for other users, so the same
        // result may repeat.
        return onlineProcessor.map { it.contains(userId) }
    }

    override fun isFriendshipRequestSent(userId: Long): Boolean {
        return outgoingFriendshipRequestsProcessor.value?.contains(userId) ?: false
    }

    override fun isOutgoingFriendshipRequestListEmpty(): Boolean {
        // With no value at all the list counts as empty.
        return outgoingFriendshipRequestsProcessor.value?.isEmpty() ?: true
    }

    /**
     * Adding an id already online or removing one not online still emits an unchanged copy.
     */
    override fun onlineChange(userId: Long, online: Boolean) {
        val onlineUsers = onlineProcessor.value?.toMutableSet() ?: mutableSetOf()
        if (online) {
            onlineUsers.add(userId)
        } else {
            onlineUsers.remove(userId)
        }
        onlineProcessor.onNext(onlineUsers)
    }

    override fun removeFriend(userId: Long) {
        friendListChanges.onNext(FriendListUpdate(userId, false))
        if (getIncomingFriendshipRequests().contains(userId)) {
            removeFriendshipRequests(setOf(userId))
        }
    }

    override fun removeFriendshipRequests(userIds: Set<Long>) {
        // Ids not in the set are ignored; the remaining ids keep their order, and the set is
        // emitted even when nothing was removed.
        incomingFriendshipRequestsProcessor.value?.let { requests ->
            val requestsList = ArrayList(requests)
            requestsList.removeAll(userIds)
            incomingFriendshipRequestsProcessor.onNext(requestsList.toSet())
        }
    }

    override fun getFriendSetFlow(): BehaviorProcessor<Set<Long>> {
        return friendsIdSetProcessor
    }

    override fun getFriendsListChanges(): PublishProcessor<FriendListUpdate> {
        return friendListChanges
    }

    override fun getIncomingFriendshipRequestsFlow(): BehaviorProcessor<Set<Long>> {
        return incomingFriendshipRequestsProcessor
    }

    override fun getOnlineChanges(): BehaviorProcessor<Set<Long>> {
        return onlineProcessor
    }

    override fun getOutgoingFriendshipRequestsFlow(): BehaviorProcessor<Set<Long>> {
        return outgoingFriendshipRequestsProcessor
    }

    /**
     * For example, friends {1, 2} and an update removing {2} give {1}; an update adding {3} to {1,
     * 2} gives {1, 2, 3}.
     */
    private fun onFriendListUpdate(updateAndFriends: Pair<FriendListUpdate, Set<Long>>) {
        val (update, friends) = updateAndFriends
        val set = friends.toMutableSet()
        if (update.isFriendNow) {
            set.addAll(update.userIds)
        } else {
            set.removeAll(update.userIds)
        }
        setupFriendsCrashStats()
        friendsIdSetProcessor.onNext(set)
        when (update.completeState) {
            // Any other complete state leaves the flag as it was.
            FriendListUpdate.CompleteState.COMPLETE -> completeFriendsList.onNext(true)
            FriendListUpdate.CompleteState.INCOMPLETE -> completeFriendsList.onNext(false)
            else -> {}
        }
    }
}
