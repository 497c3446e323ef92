package drug.vokrug.video.presentation.chat

/**
 * How far the streamer's goal has got, in the order it is reached: a milestone is offered only when
 * its ordinal is above the last one offered (or on reset).
 */
enum class Milestone {
    /**
     * Offering compares ordinals, so keep these in the order the goal is reached and add new
     * values in place.
     */
    NONE,
    TEN_PERCENT,
    FIFTY_PERCENT,
    SEVENTY_FIVE_PERCENT,
    ALMOST_COMPLETED,
    COMPLETED,
}
