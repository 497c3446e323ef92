/*
 * Builds a notification action button whose tap or typed reply is sent as a broadcast to the given
 * receiver class, with extras naming the notification and its user. It returns null where no
 * action should be attached.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import drug.vokrug.PendingIntentUtils
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationAction
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.isGroupNotification

object NotificationActionBuilder {

    internal fun build(context: Context, actionReceiverClazz: Class<*>, localisationProvider: ILocalisationProvider, actionData: NotificationAction, notificationData: NotificationData): NotificationCompat.Action? {
        // Pushed and group notifications get no actions, and reply actions need API N or above.
        if (notificationData.fromPush || notificationData.isGroupNotification()) return null
        if (actionData.remoteInput && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null
        }

        val remoteInput = if (actionData.remoteInput) {
            // The typed reply is stored in the results under this key, and the input field's label
            // reuses the action's localized text.
            RemoteInput.Builder("drug.vokrug.notifications.push.domain.NOTIFICATION_KEY_TEXT_REPLY")
                    .setLabel(localisationProvider.localize(actionData.l10nText))
                    .build()
        } else {
            null
        }

        val actionIntent = Intent(context, actionReceiverClazz)
        // The action name lets the receiver tell actions apart. Because it is part of the intent's
        // identity, it also keeps each action's PendingIntent separate from the other actions of
        // the same notification.
        actionIntent.action = actionData.name

        // The notification id is always sent. The user id, unique id and server id are added only
        // when present, non-zero or non-empty.
        actionIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", notificationData.notificationId)
        if (notificationData.user != null) {
            actionIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", notificationData.user.userId)
        }

        if (notificationData.uniqueId != 0L){
            actionIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", notificationData.uniqueId)
        }

        if (notificationData.serverId.isNotEmpty()) {
            actionIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_SERVER_ID", notificationData.serverId)
        }

        // Using the notification id as the request code keeps the pending intents of different
        // notifications apart.
        val actionPendingIntent = PendingIntent.getBroadcast(context, notificationData.notificationId, actionIntent, PendingIntentUtils.getPendingIntentFlag())

        return NotificationCompat.Action.Builder(
                actionData.icon,
                localisationProvider.localize(actionData.l10nText),
                actionPendingIntent
        ).also { builder ->
            if (remoteInput != null) {
                // Allowing generated replies lets the system offer suggested replies for the reply
                // field.
                builder.addRemoteInput(remoteInput).setAllowGeneratedReplies(true)
            }
        }.build()
    }
}
