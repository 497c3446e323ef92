/*
 * Maps each moderator list change to its numeric id, 0 or 1.
 */
package drug.vokrug.video.data.server

enum class ModerChangedEventType(val id: Long) {
    DELETED_FROM_MODERATORS(0),
    ADDED_TO_MODERATORS(1)
}
