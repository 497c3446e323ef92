/*
 * Static helpers for building notifications: they turn a chat message into notification text,
 * parse numeric strings, map a priority setting to an Android notification priority and replace
 * null strings with empty ones. All live in a companion object with @JvmStatic, so Java callers
 * can use them as plain static methods on NotificationUtils.
 */
package drug.vokrug.system.component.notification.notifications.impl

import android.app.Notification
import drug.vokrug.L10n
import drug.vokrug.activity.material.main.search.todo.BaseUserData
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage

import java.text.MessageFormat

class NotificationUtils {

    companion object {
        /**
         * The literal text "null" is treated like a missing value by string2Long, which returns 0
         * for it without trying to parse.
         */
        private const val NULL = "null"

        /**
         * @param message     Message object to extract text from.
         * @param user        Data of the sender, may be null.
         * @param isDialog    Flag which is true for dialogs; otherwise the sender nick is prepended.
         * @return Plain text of a [TextMessage], a localized description for other known message types,
         * or an empty string for unknown message types.
         */
        @JvmStatic
        fun getMessageText(message: IMessage, user: BaseUserData?, isDialog: Boolean): String {
            var messageText: String
            if (message is TextMessage) {
                messageText = message.text
            } else if (message is VoteMessage) {
                // A vote value of true picks the "vote for" text and false picks the "vote
                // against" text.
                messageText = L10n.localize(if (message.vote) "action_button_vote_for" else "action_button_vote_against")
            } else if (message is PresentMessage) {
                messageText = L10n.localize("notification_single_present")
            } else if (message is StickerMessage) {
                messageText = L10n.localize("notifications_new_single_sticker")
            } else if (message is PhotoMessage) {
                messageText = L10n.localize("notifications_new_single_photo")
            } else if (message is AudioMessage) {
                messageText = L10n.localize("notifications_new_single_audio")
            } else if (message is VideoMessage) {
                messageText = L10n.localize("notifications_new_single_video")
            } else if (message is VideoStreamMessage) {
                // The text is chosen by the sender's sex, and a null sender is treated as not
                // male.
                messageText = L10n.localizeSex("streaming_notification_share_stream", user?.isMale ?: false)
            } else {
                // Returning here skips the nick prefix, so an unknown message type gives an empty
                // string even in a group chat.
                return ""
            }

            if (!isDialog && user != null) {
                // For example, nick "Ann" and text "hi" give "Ann: hi".
                messageText = MessageFormat.format("{0}: {1}", user.nick, messageText)
            }
            return messageText
        }

        @JvmStatic
        fun string2Long(string: String?): Long {
            // Stays 0 for null, "null" or unparseable input, so "12a" gives 0 while "-5" gives -5.
            var result = 0L
            if (string != null && NULL != string) {
                // Input outside the Long range also throws here and leaves the result at 0.
                try {
                    result = java.lang.Long.parseLong(string)
                } catch (e: Throwable) {
                    // Ignore
                }

            }
            return result
        }

        @JvmStatic
        fun getNotificationPriority(configValue: Int): Int {
            // A lower setting means a higher priority, and any value outside 0..4, such as -1 or
            // 7, falls back to the default priority.
            when (configValue) {
                0 -> return Notification.PRIORITY_MAX
                1 -> return Notification.PRIORITY_HIGH
                2 -> return Notification.PRIORITY_DEFAULT
                3 -> return Notification.PRIORITY_LOW
                4 -> return Notification.PRIORITY_MIN
                else -> return Notification.PRIORITY_DEFAULT
            }
        }

        @JvmStatic
        fun notNullString(string: String?): String {
            return string?: ""
        }
    }


}
