package drug.vokrug.video

/**
 * Why a stream's review is restricted; StreamDropRateUsDelegate aborts rate-us on a low view rate.
 */
enum class StreamReviewRestrictReason {
    /**
     * This is the only value, so a when over the enum covers it without an else.
     */
    BROADCAST_LOW_VIEW_RATE
}
