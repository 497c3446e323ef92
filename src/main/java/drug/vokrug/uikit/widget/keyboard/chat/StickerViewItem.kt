/*
 * A sticker id paired with an opacity flag; as a data class, two items with the same values are
 * equal.
 */
package drug.vokrug.uikit.widget.keyboard.chat

data class StickerViewItem(val id: Long, val needOpacity: Boolean)
