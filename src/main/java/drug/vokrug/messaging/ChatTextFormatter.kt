/*
 * Turns a message into a one-line preview string. Text messages give their text, and audio
 * messages give a marker plus the duration as mm:ss. The other known kinds give a localized label,
 * chosen for votes by the vote flag. Any other message type gives an empty string.
 */
package drug.vokrug.messaging

import drug.vokrug.L10n
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage

import java.text.DecimalFormat

class ChatTextFormatter {
    companion object {
        /**
         * The pattern pads numbers to at least two digits and does not cut off longer ones.
         */
        private val decimalFormat: DecimalFormat = DecimalFormat("00")

        /**
         * The duration is divided by 1000 and split into whole minutes and remaining seconds. For
         * example, 125500 becomes 125 s, which is 2 minutes and 5 seconds and formats as
         * "*audio*02:05". A duration of 100 minutes prints "100" minutes.
         */
        private fun formatAudioMessage(message: AudioMessage): String {
            val lengthSeconds = message.duration / 1000
            val minutes = (lengthSeconds / 60).toInt()
            val seconds = lengthSeconds % 60

            return "*audio*%s:%s".format(decimalFormat.format(minutes), decimalFormat.format(seconds))
        }

        @JvmStatic
        fun format(message: IMessage): String =
            when (message) {
                is TextMessage -> message.text
                is AudioMessage -> formatAudioMessage(message)
                is PhotoMessage -> L10n.localize("photo_message_text")
                is PresentMessage -> L10n.localize("present_message_text")
                is VideoMessage -> L10n.localize("video_message_text")
                is VoteMessage -> L10n.localize(if (message.vote) "vote_for_message_text" else "vote_against_message_text")
                is VideoStreamMessage -> L10n.localize("stream_message_text")
                is TopFanThanksMessage -> L10n.localize("streamer_top_fan_thanks_chat_text")
                else -> ""
            }
    }
}
