/*
 * Comment list row that wraps one PostComment and reports type COMMENT.
 */
package drug.vokrug.feed.presentation

import drug.vokrug.content.PostComment

class ItemComment(
    val comment: PostComment
) : ICommentListItem {
    override val type: ICommentListItem.Type = ICommentListItem.Type.COMMENT
}
