/*
 * Holds a gift send outcome; the defaults mean unsuccessful, zero cost, in diamonds.
 */
package drug.vokrug.videostreams

import drug.vokrug.currency.DvCurrency

data class StreamGiftSendResult(
    val success: Boolean = false,
    val giftCurrency: DvCurrency = DvCurrency.DIAMOND,
    val giftCost: Long = 0
)
