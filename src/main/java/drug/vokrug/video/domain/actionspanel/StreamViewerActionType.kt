/*
 * Panel action kinds; actionTypes order sets panel order, CUSTOM_GIFT may repeat.
 */
package drug.vokrug.video.domain.actionspanel

enum class StreamViewerActionType {
    OPEN_GIFTS,
    SUPER_LIKE,
    VOTE_UP,
    LIKE,
    CUSTOM_GIFT;
}
