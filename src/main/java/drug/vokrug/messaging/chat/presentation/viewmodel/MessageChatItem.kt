/*
 * Wraps one chat message for the list adapter along with its avatar, sending and layout flags. It
 * maps the message's concrete type, direction and sending state to a numeric view type.
 * equalsParams compares only the fields that change how the row is drawn.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage

/**
 * As a data class, equals and hashCode use every constructor property, including the mutable vars,
 * so setting alwaysExpanded, addTopSpacing or hasMessageToTopDecoration changes equality.
 */
data class MessageChatItem(
    val message: IMessage,
    val avatarVisibility: AvatarVisibility,
    val sending: Boolean,
    var alwaysExpanded: Boolean = false,
    var addTopSpacing: Boolean = false,
    val clickable: Boolean = false,
    var hasMessageToTopDecoration: Boolean = false
) : ChatItem {

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode and toString, and
     * a copy starts at true again.
     */
    var expandable = true

    /**
     * Checks only the flags and the message time; avatarVisibility, clickable, expandable and the
     * message's other fields are ignored, so items differing only there pass.
     */
    fun equalsParams(otherMessage: MessageChatItem): Boolean {
        return sending == otherMessage.sending
               && alwaysExpanded == otherMessage.alwaysExpanded
               && addTopSpacing == otherMessage.addTopSpacing
               && message.time == otherMessage.message.time
               && hasMessageToTopDecoration == otherMessage.hasMessageToTopDecoration
    }

    // Returns the adapter view type id for the message kind, direction and sending state
    override fun getViewType(income: Boolean): Int {
        // Branches are tried top to bottom, so a message matching several of these types takes the
        // first one's id, and any unmatched type falls through to 42 or 43.
        return when {
            message is VoteMessage -> {
                when {
                    income && message.vote  -> 9
                    income && !message.vote -> 11
                    !income && message.vote -> 10
                    else                    -> 12
                }
            }
            message is StickerMessage -> {
                if (income) {
                    2
                } else {
                    3
                }
            }
            // Sending only matters for outgoing photo, audio and video: an outgoing photo gives 25
            // while sending and 5 afterwards, and an incoming photo gives 4 either way.
            message is PhotoMessage -> {
                when {
                    income  -> 4
                    sending -> 25
                    else    -> 5
                }
            }
            message is PresentMessage -> {
                if (income) {
                    6
                } else {
                    13
                }
            }
            message is AudioMessage -> {
                when {
                    income  -> 15
                    sending -> 24
                    else    -> 16
                }
            }
            message is VideoMessage -> {
                when {
                    income  -> 21
                    sending -> 23
                    else    -> 22
                }
            }
            message is TextMessage -> {
                if (income) {
                    0
                } else {
                    1
                }
            }
            message is VideoStreamMessage -> {
                if (income) {
                    19
                } else {
                    20
                }
            }
            message is TopFanThanksMessage -> {
                if (income) {
                    26
                } else {
                    27
                }
            }
            else -> {
                if (income) {
                    42
                } else {
                    43
                }
            }
        }
    }
}
