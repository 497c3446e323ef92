/*
 * Keyboard action handler of type CHAT_STICKER. When an overlay is requested, it creates the chat
 * sticker overlay fragment for the message panel, opens it at initialCategory (which may be null),
 * and returns it after calling show.
 */
package drug.vokrug.stickers.presentation.keyboard

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatStickerFragment

class KeyboardActionHandlerChatSticker(
    messagePanel: MessagePanel,
    private val initialCategory: Long?
) : KeyboardActionHandlerBase(messagePanel) {

    override val type get() = KeyboardActionType.CHAT_STICKER

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardOverlayChatStickerFragment.create(messagePanel, initialCategory).show()
    }
}
