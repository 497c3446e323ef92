/*
 * Three event payloads share one sealed type, so callers can match them exhaustively. Each
 * overrides toString to build a brace-wrapped list of key: value pairs, but only when its type
 * field equals the matching StreamCommentType constant. Any other type yields an empty string.
 * TtsMessageEvent does not write its last two fields itself; it embeds a StreamTextToSpeech built
 * from them.
 */
package drug.vokrug.video.presentation.chat

sealed interface StreamCustomEventMessage {

    data class VipJoinMessageEvent(
        val type: String,
        val userId: Long,
        val photoId: Long = 0,
        val nick: String = "",
        val sex: Long = 0,
        val vipLevelCode: Long = 0
    ) : StreamCustomEventMessage {

        override fun toString(): String {
            var result = "{"
            // Example: with the VIP_JOINED type, userId 5 and the other fields left at their
            // defaults, the result is {type: <that type>, userId: 5, photoId: 0, nick: "",
            // vipLevel: 0, sex: 0}; the key is vipLevel, not the field name.
            if (type == StreamCommentType.VIP_JOINED.type) {
                result += "type: $type, "
                result += "userId: $userId, "
                result += "photoId: $photoId, "
                result += "nick: \"$nick\", "
                result += "vipLevel: $vipLevelCode, "
                result += "sex: $sex}"
            } else {
                // Drops the opening brace as well, so a mismatched type gives an empty string
                // rather than "{".
                result = ""
            }
            return result
        }
    }

    data class VipJoinChatMessageEvent(
        val type: String,
        val userId: Long,
        val photoId: Long = 0,
        val nick: String = "",
        val vipLevelCode: Long = 0,
        val sex: Long = 0,
        val isModerator: Boolean = false
    ) : StreamCustomEventMessage {

        override fun toString(): String {
            var result = "{"
            if (type == StreamCommentType.VIP_JOINED_CHAT.type) {
                result += "type: $type, "
                result += "userId: $userId, "
                result += "photoId: $photoId, "
                result += "nick: \"$nick\", "
                result += "vipLevel: $vipLevelCode, "
                result += "sex: $sex, "
                result += "isModerator: $isModerator}"
            } else {
                result = ""
            }
            return result
        }
    }

    data class TtsMessageEvent(
        val id: Long,
        val type: String,
        val userId: Long,
        val text: String = "",
        val ttsIdResource: Long = 0L,
        val diamondAmount: Long = 0L
    ) : StreamCustomEventMessage {

        override fun toString(): String {
            var result = "{"
            if (type == StreamCommentType.TEXT_TO_SPEECH.type) {
                result += "id: $id, "
                result += "type: $type, "
                result += "userId: $userId, "
                result += "text: $text, "
                // Supplies the last two pairs without braces; for example, 3 and 10 give
                // ttsIdResource: 3, diamondAmount: 10 before the closing brace.
                result += "${StreamTextToSpeech(ttsIdResource, diamondAmount)}}"
            } else {
                result = ""
            }
            return result
        }
    }
}
