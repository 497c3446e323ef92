/*
 * Viewer actions for manageStreamViewing, each with a Long value. OPEN_GIFTS_DROP_COUNTER has
 * ordinal 8 but value 9.
 */
package drug.vokrug.videostreams

enum class ManageStreamViewingAction(val value: Long) {
    LEAVE(0L),
    JOIN(1L),
    WATCHING(2L),
    LIKE(3L),
    COMMENT(4L),
    RELOGIN_SUBSCRIBE(5L),
    MODERATE_USER(6L),
    GET_ACTIVE_MODERATORS(7L),
    OPEN_GIFTS_DROP_COUNTER(9L),
}
