package drug.vokrug.receivers

import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import dagger.android.DaggerBroadcastReceiver
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.notifications.INotificationStatsUseCase
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate
import drug.vokrug.notifications.push.domain.NotificationPendingExtras
import drug.vokrug.system.command.AddToFriendsCommand
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases
import javax.inject.Inject

/**
 * Runs the buttons of the app's notifications: "add to friends" on a friendship notification and
 * the inline reply on a chat notification. The intent carries the notification id, the user id and,
 * for chats, the chat id as unique id (see NotificationActionBuilder). The notification is dismissed
 * once its action has run.
 */
class NotificationActionsReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var notificationAppScopeUseCases: NotificationsAppScopeUseCases

    @Inject
    lateinit var openByNotificationStatsDelegate: IOpenByNotificationStatsDelegate

    @Inject
    lateinit var notificationStatsUseCases: INotificationStatsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive performs the Dagger injection, so the @Inject fields are usable only
        // after this call.
        super.onReceive(context, intent)
        // A missing extra reads as NO_ID (-1), which the code below treats as absent.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, NO_ID.toInt())
        val userId = intent.getLongExtra(USER_ID, NO_ID)
        val uniqueId = intent.getLongExtra(UNIQUE_ID, NO_ID)
        // An unknown action returns here, so no stat is sent and the notification stays.
        when (intent.action) {
            ADD_FRIEND_ACTION -> {
                // Without a user id nothing is sent, yet the stat is still sent and the
                // notification still dismissed.
                if (userId != NO_ID) AddToFriendsCommand(userId).send()
            }
            SEND_MESSAGE_ACTION -> {
                val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)?.toString()
                // A null, empty or blank reply sends nothing, but the notification is still
                // dismissed.
                if (!text.isNullOrBlank()) sendReply(text, userId, uniqueId)
            }
            else -> return
        }
        openByNotificationStatsDelegate.sendStat(intent, IOpenByNotificationStatsDelegate.StatAction.Open)
        if (notificationId != NO_ID.toInt()) {
            notificationAppScopeUseCases.cancelNotification(notificationId)
        }
    }

    /**
     * To the chat the notification was about; without a chat id, to the user's chat.
     */
    private fun sendReply(text: String, userId: Long, chatId: Long) {
        val peer = when {
            // The chat id wins when both ids are present.
            chatId != NO_ID -> ChatPeer(ChatPeer.Type.CHAT, chatId)
            userId != NO_ID -> ChatPeer(ChatPeer.Type.USER, userId)
            else -> return
        }
        // When the send use cases are not available, the reply is dropped without notice.
        val sendMessagesUseCases = Components.getSendMessagesUseCasesNullable() ?: return
        sendMessagesUseCases.sendNewTextMessage(peer, text, false, REPLY_SOURCE)
    }

    companion object {
        val ADD_FRIEND_ACTION = "drug.vokrug.receivers.NotificationActionsReceiver.ADD_FRIEND_ACTION"
        val SEND_MESSAGE_ACTION = "drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION"
        // the extras the app's notification buttons carry (NotificationActionBuilder)
        val KEY_TEXT_REPLY = NotificationPendingExtras.NOTIFICATION_KEY_TEXT_REPLY
        val NOTIFICATION_ID = NotificationPendingExtras.NOTIFICATION_ID_EXTRA
        val USER_ID = NotificationPendingExtras.NOTIFICATION_USER_ID_EXTRA
        val UNIQUE_ID = NotificationPendingExtras.NOTIFICATION_UNIQUE_ID_EXTRA
        private const val NO_ID = -1L
        private const val REPLY_SOURCE = "notification"
    }
}
