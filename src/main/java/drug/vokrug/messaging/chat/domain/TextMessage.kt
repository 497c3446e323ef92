/*
 * Immutable chat message carrying text and an optional link that defaults to null.
 */
package drug.vokrug.messaging.chat.domain

data class TextMessage(
    override val id: Long,
    override val senderId: Long,
    override val time: Long,
    override val messagesTtl: Long,
    val text: String,
    val link: String? = null
) : IMessage
