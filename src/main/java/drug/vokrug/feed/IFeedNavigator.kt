/*
 * Declares the feed's UI navigation: comment, report and post-menu dialogs whose show methods
 * return a Maybe of the user's choice, a comments screen, and get...Result methods that return a
 * Maybe for each dialog's result from the activity alone.
 */
package drug.vokrug.feed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import drug.vokrug.reporting.ReportReason
import io.reactivex.Maybe

interface IFeedNavigator {
    /**
     * Its id values are the Longs that showPostMenu emits.
     */
    enum class PostMenuOption(val id: Long) {
        REMOVE(0L),
        HIDE(1L),
        REPORT(2L)
    }

    fun showCreateCommentDialog(activity: FragmentActivity): Maybe<String>
    fun showReportCommentDialog(activity: FragmentActivity): Maybe<ReportReason>?
    fun showReportPostDialog(activity: FragmentActivity): Maybe<ReportReason>?

    /**
     * Emits the id of the chosen [PostMenuOption].
     */
    fun showPostMenu(activity: FragmentActivity, feedType: FeedType, userId: Long): Maybe<Long>
    fun showComments(ctx: Context, feedType: FeedType, postId: Long)

    fun getCreateCommentDialogResult(activity: FragmentActivity): Maybe<String>?
    fun getReportCommentDialogResult(activity: FragmentActivity): Maybe<ReportReason>?
    fun getReportPostDialogResult(activity: FragmentActivity): Maybe<ReportReason>?
    fun getPostMenuResult(activity: FragmentActivity): Maybe<Long>
}
