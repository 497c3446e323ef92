/*
 * Holds one stream chat comment; the text-to-speech id and diamond amount default to 0.
 */
package drug.vokrug.video.presentation.chat

data class StreamChatComment(
    val id: Long,
    val type: String,
    val userId: Long,
    val text: String,
    val ttsIdResource: Long = 0,
    val diamondAmount: Long = 0,
) {

    /**
     * Replaces the data-class string: only text-to-speech comments render, as braced fields
     * followed by the StreamTextToSpeech string, and every other type yields an empty string.
     */
    override fun toString(): String {
        return if (this.type == StreamCommentType.TEXT_TO_SPEECH.type) {
            buildString {
                append("{")
                append("id: $id")
                append(", type: $type")
                append(", userId: $userId")
                append(", text: $text")
                append(", ${StreamTextToSpeech(ttsIdResource, diamondAmount)}")
                append("}")
            }
        } else ""
    }
}
