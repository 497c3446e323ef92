/*
 * Bundles ids to cancel, new notifications with images, the type to update and a heads-up flag.
 */
package drug.vokrug.notifications.push.domain

data class NotificationsBuilderState(
        val toCancel: List<Int>,
        val new: List<NotificationDataWithImages>,
        val typeToUpdate: String,
        val headsUp: Boolean
)
