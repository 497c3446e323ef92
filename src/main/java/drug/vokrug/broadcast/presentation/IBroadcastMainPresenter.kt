/*
 * Main broadcast screen presenter: it navigates to moderation, rating and settings, tracks the
 * selected broadcast tab, and sets up the create-notice and new-reply buttons.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.broadcast.Broadcast

interface IBroadcastMainPresenter {
    fun navigateToModeration()
    fun navigateToRating()
    fun navigateToBroadcastSettings()

    fun onBroadcastSelected(position: Int, source: String?, isRefresh: Boolean = false)
    fun onBroadcastUnselected(position: Int)
    fun scrollToNewNoticeReply()
    fun onClickCreateNotice()
    val selectedBroadcastPlaceCode: String?
    val isReplyEnabled: Boolean
    fun setBroadcastPromoShown()
    fun setupCreateNoticeBtnState(broadcast: Broadcast)
    fun setupNewNoticeReplyBtnState(placeCode: String, noticeReplyCount: Int)
}
