/*
 * Keyboard action handler that opens the wall sticker picker overlay for a message panel, tagged
 * with the WALL_STICKER action type.
 */
package drug.vokrug.utils.keyboard.impl

import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment

class KeyboardActionHandlerWallSticker(messagePanel: MessagePanel, private val onStickerSelected: (sticker: BroadcastTemplate.Sticker) -> Unit) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType
        get() = KeyboardActionType.WALL_STICKER

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        // The onStickerSelected callback goes straight to the fragment, so sticker choices reach
        // whoever built this handler through the overlay, not through this class.
        return KeyboardOverlayWallStickersFragment.create(messagePanel, onStickerSelected).show()
    }
}
