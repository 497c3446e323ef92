/*
 * Moderation codes stored in action. Their values 1, 2 and 5 do not match the ordinals 0, 1 and 2.
 */
package drug.vokrug.videostreams

enum class ManageStreamingViewerActions(val action: Long) {
    DISABLE_COMMENTS(1L),
    ENABLE_COMMENTS(2L),
    KICK_VIEWER(5L),
}
