/*
 * Sticker category with a fixed id and price, nullable duration and timestamp, and mutable flags.
 */
package drug.vokrug.sticker

data class StickerCategory(
        val id: Long,
        val price: Long,
        var duration: Long?,
        var timestamp: Long?,
        var promo: Boolean,
        var purchased: Boolean
)
