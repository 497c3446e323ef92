/*
 * Status kinds stored as Long type values. ERROR, NOT_STARTED and IN_PROGRESS are negative, OK is
 * 0, and the last two errors are positive.
 */
package drug.vokrug.videostreams

enum class RewardStatus(val type: Long) {
    ERROR(-3),
    NOT_STARTED(-2),
    IN_PROGRESS(-1),
    OK(0),
    ERROR_LESS_THEN_LIMIT(1),
    ERROR_REQUEST_UNDER_PROCESSING(2)
}
