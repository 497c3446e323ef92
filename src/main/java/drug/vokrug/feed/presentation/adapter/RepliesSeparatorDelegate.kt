/*
 * Renders ItemSeparator rows of a comment list inside a delegate adapter. isForViewType accepts
 * only separators. onCreateViewHolder inflates the separator layout and gives the use cases and
 * three tap callbacks to a RepliesSeparatorViewHolder. onBindViewHolder passes the separator's
 * commentId to that holder.
 */
package drug.vokrug.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.R
import drug.vokrug.feed.presentation.ICommentListItem
import drug.vokrug.feed.presentation.ItemSeparator
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class RepliesSeparatorDelegate(
    private val feedUseCases: IFeedUseCases,
    private val onLoadMoreTap: ((Long) -> Unit)?,
    private val onShowRepliesTap: ((Long) -> Unit)?,
    private val onHideRepliesTap: ((Long) -> Unit)?
) : DelegateBase<ICommentListItem>() {

    override fun getLayoutId() = R.layout.view_post_replies_separator

    /**
     * Matching by runtime type is what lets the casts in onBindViewHolder succeed for items routed
     * here.
     */
    override fun isForViewType(item: Any): Boolean = item is ItemSeparator

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return RepliesSeparatorViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false),
            feedUseCases,
            onLoadMoreTap,
            onShowRepliesTap,
            onHideRepliesTap
        )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ICommentListItem) {
        // Both casts assume the adapter only sends items accepted by isForViewType to holders made
        // by onCreateViewHolder. Anything else throws ClassCastException.
        val separator = item as ItemSeparator
        (holder as RepliesSeparatorViewHolder).onBind(separator.commentId)
    }
}
