package drug.vokrug.messaging.chat.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatScrollToTopObserver(private val layoutManager: LinearLayoutManager) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // If the inserted range includes the first item and the list is already at the top, stay at the top
        if (positionStart <= 0 && itemCount > 0) {
            // If item 0 is not fully visible, the scroll position is left alone.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                layoutManager.scrollToPosition(0)
            }
        }
    }
}
