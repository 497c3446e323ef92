/*
 * Pairs integer ids to cancel with new notifications, the type string to update and a heads-up
 * flag.
 */
package drug.vokrug.notifications.domain

data class NotificationsBuilderState(val toCancel: List<Int>,
                                     val new: List<NotificationDataWithImages>,
                                     val typeToUpdate: String,
                                     val headsUp: Boolean)
