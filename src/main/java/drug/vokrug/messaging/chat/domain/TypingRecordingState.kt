/*
 * Typing and recording Long sets plus userNicks; all default to empty, so TypingRecordingState()
 * holds nothing.
 */
package drug.vokrug.messaging.chat.domain

data class TypingRecordingState(
    val typing: Set<Long> = emptySet(),
    val recording: Set<Long> = emptySet(),
    val userNicks: CharSequence = ""
)
