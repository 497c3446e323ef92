/*
 * Main broadcast screen view: a pager of broadcasts keyed by strings, tab titles with optional
 * reply counts, and show/hide calls for the moderation, create-notice and new-reply controls.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IBroadcastMainView : CleanView {
    /**
     * currentPosition is the pager index to show.
     */
    fun setupBroadcasts(broadcasts: List<String>, currentPosition: Int)
    fun setupTabTitle(position: Int, title: String, noticeReplyCount: Int? = null, isSelected: Boolean)
    fun setPagerCurrentPosition(position: Int)
    fun getPagerCurrentPosition(): Int?
    fun showModeration(enabled: Boolean)
    fun showBtnCreateNotice(tooltipTitle: String? = null, tooltipDescription: String? = null)
    fun showNewNoticeReplyBtn(noticeReplyCount: Int)
    fun hideNewNoticeReplyBtn()
    fun hideBtnCreateNotice()
}
