/*
 * Handler for the gift keyboard action: it reports type CHAT_GIFT. It shows the gift overlay
 * fragment, created from the message panel and the non-null userId held since construction, and
 * returns the overlay that show() yields.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment

class KeyboardActionHandlerChatGift(
    messagePanel: MessagePanel,
    private val userId: Long
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_GIFT

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        val fragment = KeyboardOverlayChatGiftFragment.create(messagePanel, userId)
        return fragment.show()
    }
}
