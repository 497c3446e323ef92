/*
 * Binds one ChatFolder row in a delegate-based recycler list: it shows the folder's name and
 * starts a drag through the supplied ItemTouchHelper when the drag handle is touched down, so a
 * row can only be reordered from that handle.
 */
package drug.vokrug.messaging.chatfolders.presentation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper

import drug.vokrug.messaging.R
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class ChatFolderDelegate(
    @LayoutRes private val layout: Int,
    private val touchHelper: ItemTouchHelper
) : DelegateBase<ChatFolder>() {

    override fun isForViewType(item: Any): Boolean = item is ChatFolder

    override fun getLayoutId(): Int = layout

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ChatFolder) {
        holder.itemView.findViewById<TextView>(R.id.chat_folder_name).text = item.name
        holder.itemView.findViewById<AppCompatImageView>(R.id.drag_btn).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                // Only ACTION_DOWN starts the drag, so moves and releases on the handle do not
                // restart it.
                touchHelper.startDrag(holder)
            // Returning false leaves the event unconsumed, so the view's other touch handling
            // still receives it.
            false
        }
    }
}
