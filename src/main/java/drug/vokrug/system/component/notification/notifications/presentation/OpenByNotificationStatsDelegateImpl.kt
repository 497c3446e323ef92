/*
 * Reads identifying extras from a notification's intent and reports either a tap or a dismissal to
 * the stats use case. A non-empty push type extra marks the notification as a server one, and that
 * flag then picks which extras supply the id and the deep-link type. Both tracking calls get the
 * same flag, id and type; only the tap call also gets the app state.
 */
package drug.vokrug.system.component.notification.notifications.presentation

import android.content.Intent
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.INotificationStatsUseCase
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate

@ApplicationScope
class OpenByNotificationStatsDelegateImpl(
        private val notificationStatsUseCases: INotificationStatsUseCase
): IOpenByNotificationStatsDelegate {

    override fun sendStat(intent: Intent, action: IOpenByNotificationStatsDelegate.StatAction, state: AppState?) {
        // A missing extra defaults to 0, so a local notification without an id is reported with id
        // "0".
        val localNotificationId = intent.getIntExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", 0)
        val serverNotificationType: String = intent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE").orEmpty()
        // A push type extra that is missing and one that is empty both count as a local
        // notification.
        val isServerNotification = serverNotificationType.isNotEmpty()
        // Server pushes carry their own id; local notifications use the int id
        val idNotification: String = (
                if (isServerNotification) intent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_SERVER_ID") ?: ""
                else localNotificationId
                ).toString()
        // A server notification reuses its push type here; a local one reads the type extra, or an
        // empty string if that is absent.
        val typeDeepLink = when {
            isServerNotification -> serverNotificationType
            else ->  intent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA") ?: ""
        }
        when (action) {
            IOpenByNotificationStatsDelegate.StatAction.Open -> {
                notificationStatsUseCases.trackTapNotification(
                        isServerNotification, idNotification, typeDeepLink, state)
            }
            IOpenByNotificationStatsDelegate.StatAction.Dismiss -> {
                notificationStatsUseCases.trackDismissNotification(
                        isServerNotification, idNotification, typeDeepLink)
            }
        }
    }
}
