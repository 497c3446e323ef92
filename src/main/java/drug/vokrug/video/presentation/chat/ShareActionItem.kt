/*
 * Chat list item for a share action, with description, text and time.
 */
package drug.vokrug.video.presentation.chat

data class ShareActionItem(
    var descriptionText: String,
    override var text: String,
    override val time: Long
) : ChatItem()
