/*
 * Handler for the compliment keyboard action: it reports type CHAT_COMPLIMENT. When asked to show
 * its overlay, it creates the compliment fragment from the message panel alone, with no callback
 * or config, and returns the overlay that show() yields.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatComplimentFragment

class KeyboardActionHandlerChatCompliment(
    messagePanel: MessagePanel
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_COMPLIMENT

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        val fragment = KeyboardOverlayChatComplimentFragment.create(messagePanel)
        return fragment.show()
    }
}
