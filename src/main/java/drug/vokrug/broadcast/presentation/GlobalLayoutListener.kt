/*
 * Handles layout passes of the fragment's recycler. Each pass posts work that first takes any
 * pending reply id from the presenter, clears it and scrolls to that reply. It then marks as shown
 * every visible notice that replies to another notice.
 */
package drug.vokrug.broadcast.presentation

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter

internal class GlobalLayoutListener(private val fragment: BroadcastListFragment): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Posting runs the handling after the layout callback returns.
        fragment.recycler?.post(Runnable { handleGlobalLayout(fragment) })
    }

    private fun handleGlobalLayout(fragment: BroadcastListFragment) {
        // Does nothing without a linear layout manager or a visible item.
        val layoutManager = fragment.recycler?.layoutManager as? LinearLayoutManager ?: return
        val startPosition = layoutManager.findFirstVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: return

        fragment.presenter?.getNoticeReplyIdFromDeeplink()?.let { noticeReplyId ->
            fragment.presenter?.clearNoticeReplyPref()
            fragment.scrollToNoticeReply(noticeReplyId.toLong())
        }

        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // Empty when no item is fully visible, since the last position is then NO_POSITION (-1).
        for (position in startPosition..lastPosition) {
            val adapter = (fragment.recycler?.adapter as? CompositeListAdapter<*>?)
                .takeIf { it != null && it.itemCount > 0 }
            val item = adapter?.getItem(
                Math.min(layoutManager.itemCount - 1, position)
            )

            when (item) {
                is NoticeViewModel -> {
                    if (item.notice.repliedNotice != null) {
                        fragment.presenter?.setShownNoticeReplyId(item.placeCode, item.notice.id)
                    }
                }
            }
        }
    }
}
