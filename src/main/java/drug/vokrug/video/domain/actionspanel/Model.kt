/*
 * Converts between viewer actions and the enum types used in config, so config entries can be
 * turned into concrete actions.
 */
package drug.vokrug.video.domain.actionspanel

import drug.vokrug.videostreams.StreamViewerAction

/**
 * Every CustomGift maps to CUSTOM_GIFT whatever gift it carries, so the gift itself is lost in
 * this direction.
 */
val StreamViewerAction.type: StreamViewerActionType
    get() = when (this) {
        StreamViewerAction.OpenGifts -> StreamViewerActionType.OPEN_GIFTS
        StreamViewerAction.SuperLike -> StreamViewerActionType.SUPER_LIKE
        StreamViewerAction.VoteUp -> StreamViewerActionType.VOTE_UP
        StreamViewerAction.Like -> StreamViewerActionType.LIKE
        is StreamViewerAction.CustomGift -> StreamViewerActionType.CUSTOM_GIFT
    }

/**
 * Gives the fixed action for each type; CUSTOM_GIFT yields null because that action needs a
 * concrete gift, which getActions supplies from its gift list instead.
 */
fun StreamViewerActionType.toBaseAction(): StreamViewerAction? = when (this) {
    StreamViewerActionType.OPEN_GIFTS -> StreamViewerAction.OpenGifts
    StreamViewerActionType.SUPER_LIKE -> StreamViewerAction.SuperLike
    StreamViewerActionType.VOTE_UP -> StreamViewerAction.VoteUp
    StreamViewerActionType.LIKE -> StreamViewerAction.Like
    StreamViewerActionType.CUSTOM_GIFT -> null
}
