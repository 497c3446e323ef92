/*
 * Declares tracking of notification show, tap and dismiss events, each with push origin, id and
 * type; taps may add app state.
 */
package drug.vokrug.notifications

interface INotificationStatsUseCase {
    fun trackShowNotification(fromPush: Boolean, notificationId: String, type: String)
    fun trackTapNotification(fromPush: Boolean, notificationId: String, type: String,
                             appState: AppState? = null)

    fun trackDismissNotification(fromPush: Boolean, notificationId: String, type: String)
}
