/*
 * Message holding text and bgColorAttrRes, a theme attribute id that must be resolved against a
 * theme, not a raw color.
 */
package drug.vokrug.messaging.chat.domain

import androidx.annotation.AttrRes

data class TopFanThanksMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    val messageText: String,
    @AttrRes val bgColorAttrRes: Int
) : IMessage
