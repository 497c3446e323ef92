package drug.vokrug.videostreams

import drug.vokrug.video.StreamReviewRestrictReason

/**
 * The review restriction is false with no reason unless a source sets it: the stream info messages
 * carry none.
 */
data class UserStreamerActionsData(
    val banned: Boolean,
    val bannedComments: Boolean,
    val kicked: Boolean,
    val isStreamReviewRestricted: Boolean = false,
    val streamReviewRestrictReason: StreamReviewRestrictReason? = null
) {
    /**
     * Computed at construction, so copy() recomputes it from the new flags.
     */
    val anyRestriction: Boolean = banned || bannedComments || kicked
}
