/*
 * Selects which of the two feeds a feed request, flow or menu targets.
 */
package drug.vokrug.feed

enum class FeedType {
    SUBSCRIPTION,
    INTEREST
}
