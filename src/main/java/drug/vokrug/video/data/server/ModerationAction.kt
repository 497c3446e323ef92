/*
 * Maps moderation actions to numeric ids; UNDEFINED is -1, and no action uses 3.
 */
package drug.vokrug.video.data.server

enum class ModerationAction(val id: Long) {
    UNDEFINED(-1),
    USER_COMMENTS_BLOCKED(1),
    USER_COMMENTS_ALLOWED(2),
    MODER_LEAVES_STREAM(4),
    USER_KICKED(5),
    USER_BANNED(6),
    MODER_JOIN_STREAM(7)
}
