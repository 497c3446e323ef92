/*
 * Chat entry with mutable description and text; id defaults to zero.
 */
package drug.vokrug.video.presentation.chat

data class SubscribeActionItem(
    var descriptionText: String,
    override var text: String,
    override val time: Long,
    val id: Long = 0,
): ChatItem()
