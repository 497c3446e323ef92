/*
 * Bundles a notification user's id, photo id, age, sex flag and nick.
 */
package drug.vokrug.notifications.domain

data class NotificationUser(val userId: Long, val photoId: Long, val age: Int, val sex: Boolean, val nick: String)
