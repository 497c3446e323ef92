/*
 * Immutable display model for one sticker: its id and whether to dim it.
 */
package drug.vokrug.stickers.presentation

data class StickerViewItem(val id: Long, val needOpacity: Boolean)
