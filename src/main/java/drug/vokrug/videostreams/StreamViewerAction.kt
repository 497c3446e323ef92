/*
 * Closed set of viewer actions; only CustomGift carries data, the chosen available gift.
 */
package drug.vokrug.videostreams

sealed class StreamViewerAction {
    object VoteUp : StreamViewerAction()
    object Like : StreamViewerAction()
    object OpenGifts : StreamViewerAction()
    object SuperLike : StreamViewerAction()
    data class CustomGift(val gift: StreamAvailableGift) : StreamViewerAction()
}
