/*
 * Fills a tip row: any non-null item's text goes into the description, and a TipItem also sets the
 * title.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.TextView

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class TipStreamChatViewHolder(view: View) : ViewHolder<ChatItem>(view) {

    private val title = view.findViewById<TextView>(R.id.title_text)
    private val description = view.findViewById<TextView>(R.id.description_text)

    override fun bind(item: ChatItem?) {
        item?.let {
            description.text = item.text
        }
        // Only TipItem carries a title, so other ChatItem types fill just the description.
        if (item is TipItem) {
            title.text = item.title
        }
    }

}
