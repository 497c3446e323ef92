package drug.vokrug.user

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Friend list, friendship requests and friend online state for the current user.
 */
interface IFriendsUseCases {

    fun addIncomingFriendshipRequest(userId: Long, insertAtStart: Boolean)

    fun addIncomingFriendshipRequests(userIds: Set<Long>)

    fun addOutgoingFriendshipRequest(userId: Long)

    fun addToFriends(userId: Long, statSource: String)

    /**
     * True once the whole friends list has loaded; a BehaviorProcessor replays its latest value to each new subscriber.
     */
    fun completeFriendsList(): BehaviorProcessor<Boolean>

    fun friendListUpdates(): Flowable<FriendListUpdate>

    fun friendsCount(): Int

    fun getFreshFamiliarsEnabled(): Boolean

    fun getFreshFamiliarsOnTop(): Boolean

    fun getFriends(): List<User>

    fun getFriendsIds(): List<Long>

    fun getFriendshipStateFlow(userId: Long): Flowable<FriendshipState>

    /**
     * Emits the ids of the users whose friendship requests are pending.
     */
    fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>>

    fun getOfflineFriends(): Flowable<Set<Long>>

    /**
     * Emits the ids whose online state changed between two consecutive online sets.
     */
    fun getOnlineChanges(): Flowable<Set<Long>>

    fun getOnlineFriends(): Flowable<Set<Long>>

    fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>>

    fun getRequestsPreviewListSize(): Int

    fun isFamiliar(userId: Long): Boolean

    fun isFriend(userId: Long): Boolean

    fun isFriendFlow(userId: Long): Flowable<Boolean>

    fun isFriendOnline(userId: Long): Boolean

    fun isFriendOnlineFlow(userId: Long): Flowable<Boolean>

    fun isFriendshipRequestSent(userId: Long): Boolean

    fun isIncomingFriendshipRequest(userId: Long): Boolean

    fun loadFriendsList()

    fun onlineChange(userId: Long, online: Boolean)

    fun removeFriend(userId: Long)

    fun removeFriendshipRequest(userId: Long, statSource: String)

    /**
     * Set-based bulk forms of the single-id calls, taking one statSource for all ids.
     */
    fun removeFriendshipRequests(userIds: Set<Long>, statSource: String)

    /**
     * Distinct from addToFriends; both take a statSource.
     */
    fun tryAddToFriends(userId: Long, statSource: String)

    fun updateIncomingFriendshipRequests()
}
