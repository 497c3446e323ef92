/*
 * Bundles new notification data, the type name to update and a heads-up flag that is off by
 * default.
 */
package drug.vokrug.notifications.domain

data class UpdateState(val new: List<NotificationDataWithImages>, val typeToUpdate: String, val headsUp : Boolean = false)
