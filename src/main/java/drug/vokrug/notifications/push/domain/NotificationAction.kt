/*
 * Describes one notification action; remoteInput is false unless given.
 */
package drug.vokrug.notifications.push.domain

data class NotificationAction(
    val name: String,
    val icon: Int,
    val l10nText: String,
    val remoteInput: Boolean = false,
)
