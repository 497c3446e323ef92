/*
 * Shows one label on a reply-thread separator and wires its tap to one of three callbacks. The
 * choice comes from comment state read through feedUseCases on every onBind call.
 */
package drug.vokrug.feed.presentation.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class RepliesSeparatorViewHolder(
    itemView: View,
    private val feedUseCases: IFeedUseCases,
    private val onLoadMoreTap: ((Long) -> Unit)?,
    private val onShowRepliesTap: ((Long) -> Unit)?,
    private val onHideRepliesTap: ((Long) -> Unit)?,
) : DelegateViewHolder(itemView) {

    private val root = itemView.findViewById<View>(R.id.layout_root)
    private val text = itemView.findViewById<AppCompatTextView>(R.id.text)
    private var onBind = false

    fun onBind(commentId: Long) {
        onBind = true
        // A comment that getComment cannot find counts as zero replies.
        val replyCount = feedUseCases.getComment(commentId)?.repliesCount ?: 0L
        val repliesMapNeedShow = feedUseCases.getRepliesNeedShow(commentId)
        // If more replies can be loaded, the load-more label wins whatever the show state is.
        // Otherwise shown replies get a hide action and hidden ones get a show action with the
        // count. Example: a comment with 3 replies, nothing more to load and not shown, gets the
        // label with (3), and a tap calls onShowRepliesTap with its commentId.
        if (feedUseCases.getRepliesHasMore(commentId)) {
            text?.setText("!Показать еще ответы")
            // Each bind replaces the listener, so a recycled holder never keeps an earlier
            // comment's id. A null callback makes the tap do nothing.
            text?.setOnClickListener {
                onLoadMoreTap?.invoke(commentId)
            }
        } else {
            if (repliesMapNeedShow) {
                text?.setText("!Скрыть ответы")
                text?.setOnClickListener {
                    onHideRepliesTap?.invoke(commentId)
                }
            } else {
                text?.setText("!Показать ответы ($replyCount)")
                text?.setOnClickListener {
                    onShowRepliesTap?.invoke(commentId)
                }
            }
        }
    }
}
