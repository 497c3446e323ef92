/*
 * Maps friendship states to Long codes and back.
 */
package drug.vokrug.user

enum class FriendshipState(val code: Long) {
    /**
     * The codes run 0 to 4 in declaration order.
     */
    NotFriend(0L), RequestSent(1L), RequestReceived(2L), Friend(3L), RemovedOrRejected(4L);

    companion object {
        /**
         * Scans every value in turn, so fromCode(3) gives Friend and fromCode(7) gives null.
         */
        fun fromCode(code: Long): FriendshipState? {
            FriendshipState.values().forEach {
                if (it.code == code) return it
            }
            return null
        }
    }
}
