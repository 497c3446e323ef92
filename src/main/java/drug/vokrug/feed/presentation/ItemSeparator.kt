/*
 * Comment list row of type REPLIES_SEPARATOR, tied to a comment by its id.
 */
package drug.vokrug.feed.presentation

class ItemSeparator(
    val commentId: Long
) : ICommentListItem {
    override val type: ICommentListItem.Type = ICommentListItem.Type.REPLIES_SEPARATOR
}
