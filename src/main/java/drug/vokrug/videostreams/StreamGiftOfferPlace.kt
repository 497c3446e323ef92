/*
 * Maps each place a stream gift is offered to its statistics source; Badge reports as Banner.
 */
package drug.vokrug.videostreams

import drug.vokrug.gift.StreamGiftsStatSource

enum class StreamGiftOfferPlace(val statSource: StreamGiftsStatSource) {
    Exclusive(StreamGiftsStatSource.Exclusive),
    Instant(StreamGiftsStatSource.Instant),
    Badge(StreamGiftsStatSource.Banner)
}
