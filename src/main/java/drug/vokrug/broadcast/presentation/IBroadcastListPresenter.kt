/*
 * Tracks shown notice replies per place code and reads a reply id from a deeplink.
 */
package drug.vokrug.broadcast.presentation

interface IBroadcastListPresenter {
    fun clearNoticeReplyPref()
    fun setShownNoticeReplyId(placeCode: String, id: Long)
    fun getNoticeReplyIdFromDeeplink(): Long?
}
