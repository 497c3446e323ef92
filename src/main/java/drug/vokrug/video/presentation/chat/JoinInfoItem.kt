/*
 * A chat entry holding an Int id and a list of user ids, plus its text and time.
 */
package drug.vokrug.video.presentation.chat

data class JoinInfoItem(val id: Int, val userIds: List<Long>, override val text: CharSequence, override val time: Long) : ChatItem()
