/*
 * Display settings for an in-app notification: how long it is shown, and whether it can be swiped,
 * which defaults to true.
 */
package drug.vokrug.notifications.inapp.domain

data class InAppNotificationParams(
    val showDuration: Int,
    val swipeable: Boolean = true
)
