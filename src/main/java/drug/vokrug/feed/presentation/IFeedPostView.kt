/*
 * Operations a presenter calls on the single-post screen: finishing it, showing loading and
 * refresh state, and updating the post, text, date, marks, contents, comment rows and menu. It
 * also toggles the empty state, keyboard and reply banner, and clears input.
 */
package drug.vokrug.feed.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.content.ContentPost
import drug.vokrug.content.IPostData

interface IFeedPostView : CleanView {
    fun finish()

    fun showLoader()
    fun hideLoader()
    fun setRefreshing(refreshing: Boolean)

    fun setPostDataExpanded(expanded: Boolean)

    fun updatePost(post: ContentPost)
    fun updateText(userId: Long, text: String)
    fun updateDate(date: Long)
    fun updateMark(mark: Long, markCount: Long)

    fun updateContents(items: List<IPostData>)
    fun updateComments(items: List<ICommentListItem>)
    fun updateMenu()

    fun showEmptyStateView()
    fun hideEmptyStateView()

    fun showKeyboard()
    fun hideKeyboard()

    fun showReplyInfo(userName: String)
    fun hideReplyInfo()
    fun clearInput()
}
