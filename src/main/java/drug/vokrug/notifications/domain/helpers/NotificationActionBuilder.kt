/*
 * Builds an Android notification action whose broadcast intent targets the given receiver class,
 * optionally with an inline reply field. No action is built for push-originated or group
 * notifications, nor for reply actions before Android N, where direct reply is unavailable. The
 * intent carries the action name and notification id, plus the user id and unique id when present.
 */
package drug.vokrug.notifications.domain.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import drug.vokrug.notifications.domain.ILocalisationProvider
import drug.vokrug.notifications.domain.NotificationAction
import drug.vokrug.notifications.domain.NotificationData
import drug.vokrug.notifications.domain.isGroupNotification

internal object NotificationActionBuilder {

    internal fun build(
        context: Context,
        actionReceiverClazz: Class<*>,
        localisationProvider: ILocalisationProvider,
        actionData: NotificationAction,
        notificationData: NotificationData
    ): NotificationCompat.Action? {
        if (notificationData.fromPush) return null
        if (notificationData.isGroupNotification()) return null
        if (actionData.remoteInput && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null

        // The typed reply is stored under this key in the RemoteInput results, and the label
        // reuses the action's localized text.
        val remoteInput = if (actionData.remoteInput) RemoteInput.Builder("drug.vokrug.notifications.domain.NOTIFICATION_KEY_TEXT_REPLY")
            .setLabel(localisationProvider.localize(actionData.l10nText))
            .build() else null

        val intent = Intent(context, actionReceiverClazz)
        with(intent) {
            action = actionData.name
            putExtra("drug.vokrug.notifications.domain.NOTIFICATION_ID_EXTRA", notificationData.notificationId)
            notificationData.user?.let { putExtra("drug.vokrug.notifications.domain.NOTIFICATION_USER_ID_EXTRA", it.userId) }
            // A unique id of 0 counts as absent and is not sent.
            if (notificationData.uniqueId != 0L) putExtra("drug.vokrug.notifications.domain.NOTIFICATION_UNIQUE_ID_EXTRA", notificationData.uniqueId)
        }
        // The request code is the notification id; with FLAG_UPDATE_CURRENT a matching pending
        // intent gets its extras replaced. Two actions on one notification stay distinct because
        // their intent actions differ.
        val replyIntent = PendingIntent.getBroadcast(context, notificationData.notificationId,
            intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Action.Builder(
            actionData.icon,
            localisationProvider.localize(actionData.l10nText),
            replyIntent
        ).apply {
            // Generated replies are enabled only for actions that carry a reply input.
            if (remoteInput != null) {
                addRemoteInput(remoteInput)
                setAllowGeneratedReplies(true)
            }
        }.build()
    }
}
