/*
 * Lists the ways a promo banner image may be picked; NONE is the fallback.
 */
package drug.vokrug.video.domain.promobanner

enum class ImageSelectionRule {
    NONE, RANDOM_STREAMER, RANDOM_SUBSCRIPTION
}
