/*
 * A chat entry for a rule, with a Long id, text and time.
 */
package drug.vokrug.video.presentation.chat

data class RuleItem(val id: Long, override val text: CharSequence, override val time: Long) : ChatItem()
