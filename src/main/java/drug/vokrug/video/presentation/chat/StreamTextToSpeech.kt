/*
 * Pairs two Long values and renders them as comma-separated key: value text without braces, ready
 * to be embedded in TtsMessageEvent's text.
 */
package drug.vokrug.video.presentation.chat

data class StreamTextToSpeech(
    val ttsIdResource: Long,
    val diamondAmount: Long
) {
    override fun toString(): String =
        "ttsIdResource: $ttsIdResource, diamondAmount: $diamondAmount"
}
