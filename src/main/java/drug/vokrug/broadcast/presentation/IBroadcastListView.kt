/*
 * Lets a list view scroll to a notice reply or show a stub with an action button.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.contentlist.presentation.IContentListView

interface IBroadcastListView : IContentListView {
    fun scrollToNoticeReply(noticeReplyId: Long)
    fun showStub(stickerId: Long, description: String, buttonText: String, action: () -> Unit)
}
