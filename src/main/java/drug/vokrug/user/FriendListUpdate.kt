/*
 * Carries one friendship change applied to a set of user ids, optionally marked as a complete or
 * incomplete list.
 */
package drug.vokrug.user

data class FriendListUpdate(val userIds: Set<Long>, val isFriendNow: Boolean,
                            val completeState: CompleteState = CompleteState.UNDEFINED) {

    enum class CompleteState {
        UNDEFINED, INCOMPLETE, COMPLETE
    }

    /**
     * Wraps a single id in a one-element set, and completeState stays UNDEFINED.
     */
    constructor(userId: Long, isFriendNow: Boolean) : this(setOf(userId), isFriendNow)
}
