/*
 * Declares the navigation calls for the broadcast screens. Methods that open a UI take the
 * FragmentActivity that hosts it, and results such as a region code, a NoticeDraft or a position
 * to open come back as RxJava Flowable streams for the caller to subscribe to.
 */
package drug.vokrug.broadcast

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IBroadcastNavigator {
    fun scrollToNewNoticeReply(placeCode: String, noticeReplyId: Long)
    fun needOpenBroadcastPosition(position: Int)
    fun showSelectBroadcastBottomSheet(activity: FragmentActivity)

    fun showSettingsUi(activity: FragmentActivity)

    fun showSelectRegionUi(activity: FragmentActivity, placeCode: String): Flowable<String>
    fun getSelectRegionUiResult(activity: FragmentActivity, placeCode: String): Flowable<String>
    fun getNeedOpenBroadcastPositionFlow(): Flowable<Int>
    fun getCreateNoticeUiResult(activity: FragmentActivity): Flowable<NoticeDraft>
    /**
     * Each item pairs a place code with a notice reply id, the same two values that
     * scrollToNewNoticeReply takes.
     */
    fun showNoticeReplyFlow(): Flowable<Pair<String, Long>>
    fun showCreateNoticeUi(
        activity: FragmentActivity,
        broadcast: Broadcast,
        repliedNoticeId: Long,
        statSource: String
    ): Flowable<*>
}
