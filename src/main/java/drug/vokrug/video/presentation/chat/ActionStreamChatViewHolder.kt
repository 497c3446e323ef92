/*
 * Renders the action rows of a stream chat, the subscribe and share prompts: bind wires a click
 * that hands the bound item to onClick, sets the item's text, then picks the icon and description
 * from the item's concrete type.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class ActionStreamChatViewHolder(
    view: View,
    private val onClick: (ChatItem) -> Unit
) : ViewHolder<ChatItem>(view) {

    private val infoText: TextView = view.findViewById(R.id.info_text)
    private val actionText: TextView = view.findViewById(R.id.action_text)
    private val icon: ImageView = view.findViewById(R.id.action_icon)

    override fun bind(item: ChatItem?) {
        item?.let { chatItem ->
            itemView.setOnClickListener { onClick(chatItem) }
            actionText.setText(chatItem.text)
        }
        // Only subscribe and share items change the icon and info text; any other item, or null,
        // leaves them as an earlier bind set them.
        when (item) {
            is SubscribeActionItem -> {
                icon.setImageResource(R.drawable.ic_stream_subscribe_shadow)
                infoText.setText(item.descriptionText)
            }
            is ShareActionItem -> {
                icon.setImageResource(R.drawable.ic_inner_share)
                infoText.setText(item.descriptionText)
            }
            else -> {}
        }
    }

}
