/*
 * Adapts ItemComment list entries to the comment row layout. It claims items by their concrete
 * type, inflates the row and builds a CommentViewHolder that receives the use-case objects and tap
 * callbacks. On bind it hands over only the comment id, so the holder loads and follows the
 * comment itself.
 */
package drug.vokrug.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.R
import drug.vokrug.feed.presentation.ICommentListItem
import drug.vokrug.feed.presentation.ItemComment
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.IUserUseCases

class CommentDelegate(
    private val dateTimeUseCases: IDateTimeUseCases?,
    private val userUseCases: IUserUseCases?,
    private val feedUseCases: IFeedUseCases?,
    private val onMarkTap: ((commentId: Long, mark: Long) -> Unit)?,
    private val onReplyTap: ((commentId: Long) -> Unit)?,
    private val onDeleteTap: ((commentId: Long) -> Unit)?,
    private val onComplainTap: ((commentId: Long) -> Unit)?
) : DelegateBase<ICommentListItem>() {

    override fun getLayoutId(): Int = R.layout.view_post_comment

    /**
     * Only the concrete ItemComment type is accepted, so other ICommentListItem implementations
     * are left to other delegates.
     */
    override fun isForViewType(item: Any): Boolean = item is ItemComment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return CommentViewHolder(view, dateTimeUseCases, userUseCases, feedUseCases, onMarkTap, onReplyTap, onDeleteTap, onComplainTap)
    }

    /**
     * Both casts rely on this delegate having created the holder and on isForViewType having
     * accepted the item; any other pairing throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ICommentListItem) {
        (holder as CommentViewHolder).onBind((item as ItemComment).comment.id)
    }
}
