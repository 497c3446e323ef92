/*
 * A chat entry for an informational line, typed by InfoType, with its text and time.
 */
package drug.vokrug.video.presentation.chat

data class InfoItem(val type: InfoType, override val text: CharSequence, override val time: Long): ChatItem()
