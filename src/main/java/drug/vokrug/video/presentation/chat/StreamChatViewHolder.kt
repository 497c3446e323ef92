/*
 * Puts a chat item's text into a TextView row and passes taps on it, with the item, to the
 * callback; a null item changes nothing.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.TextView

import drug.vokrug.uikit.recycler.ViewHolder

class StreamChatViewHolder(view: View, private val onClick: (ChatItem) -> Unit) : ViewHolder<ChatItem>(view) {
    override fun bind(item: ChatItem?) {
        if (item == null) return
        (itemView as? TextView)?.apply {
            text = item.text
            setOnClickListener { onClick(item) }
        }
    }
}
