/*
 * Holds the old and new notification lists, plus the type to update and a heads-up flag.
 */
package drug.vokrug.notifications.domain

data class NotificationsState(val old: List<NotificationDataWithImages>,
                              val new: List<NotificationDataWithImages>,
                              val typeToUpdate: String,
                              val headsUp: Boolean)
