/*
 * Pairs new notifications with the strategy type they update. Heads-up is off by default.
 */
package drug.vokrug.notifications.push.domain

data class UpdateState(
    val new: List<NotificationDataWithImages>,
    val typeToUpdate: String,
    val headsUp: Boolean = false
)
