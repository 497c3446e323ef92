/*
 * Actions a single-post screen can ask of its presenter: reloading the post, loading and toggling
 * comment replies, marking the post or comments, and replying to, reporting, removing or creating
 * comments.
 */
package drug.vokrug.feed.presentation

interface IFeedPostPresenter  {
    fun refreshData()
    fun loadRootComments()
    fun loadReplies(commentId: Long)
    fun showReplies(commentId: Long)
    fun hideReplies(commentId: Long)


    fun showPostMenu()
    fun markPost(mark: Long)

    fun replyComment(commentId: Long)
    fun reportComment(commentId: Long)
    fun removeComment(commentId: Long)
    fun createComment(text: String)
    fun markComment(commentId: Long, mark: Long)

    fun dropReplyComment()
}
