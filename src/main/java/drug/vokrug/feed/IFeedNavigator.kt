package drug.vokrug.feed

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable

interface IFeedNavigator {
    /**
     * Each option carries an explicit id that does not depend on declaration order.
     */
    enum class PostMenuOption(val id: Long) {
        REMOVE(0L),
        HIDE(1L),
        REPORT(2L)
    }

    fun showPostActivity(activity: FragmentActivity, uri: Uri, callback: () -> Unit, statSource: String)
    fun showCreateCommentDialog(activity: FragmentActivity): Completable
    fun showReportCommentDialog(activity: FragmentActivity): Completable
    fun showReportPostDialog(activity: FragmentActivity): Completable
    fun showPostMenu(activity: FragmentActivity, feedType: FeedType, userId: Long): Completable
    fun showComments(ctx: Context, feedType: FeedType, postId: Long)

    /**
     * These result getters pair with the show methods above, one for each dialog or menu.
     */
    fun getCreateCommentDialogResult(activity: FragmentActivity): Completable
    fun getReportCommentDialogResult(activity: FragmentActivity): Completable
    fun getReportPostDialogResult(activity: FragmentActivity): Completable
    fun getPostMenuResult(activity: FragmentActivity): Completable
}
