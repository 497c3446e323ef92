/*
 * Names the three kinds of notification list: common, guests, and likes-and-comments.
 */
package drug.vokrug.notificationlist.data.entity

enum class NotificationListType {
    COMMON,
    GUESTS,
    LIKES_AND_COMMENTS
}
