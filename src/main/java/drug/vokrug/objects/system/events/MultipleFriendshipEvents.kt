/*
 * Groups friendship events under a root event, inheriting the root's user ids and server time.
 */
package drug.vokrug.objects.system.events

data class MultipleFriendshipEvents(
        val rootFriendshipEvent: FriendshipEvent,
        val eventsList: List<FriendshipEvent>
) : FriendshipEvent(rootFriendshipEvent.userId, rootFriendshipEvent.otherUserId, rootFriendshipEvent.serverTime)
