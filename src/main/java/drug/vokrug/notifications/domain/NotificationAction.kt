/*
 * Immutable value describing one notification action; remoteInput is false unless the caller sets
 * it.
 */
package drug.vokrug.notifications.domain

data class NotificationAction(
    val name: String,
    val icon: Int,
    val l10nText: String,
    val remoteInput: Boolean = false,
)
