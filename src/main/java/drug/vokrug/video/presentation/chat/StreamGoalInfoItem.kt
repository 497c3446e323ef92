/*
 * A ChatItem holding only a text and a time, defaulting to empty text and zero.
 */
package drug.vokrug.video.presentation.chat

data class StreamGoalInfoItem(
    override val text: CharSequence = "",
    override val time: Long = 0L
) : ChatItem()
