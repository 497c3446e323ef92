/*
 * Shows the overlay reporting that audio messages are unavailable in a chat. The handler forwards
 * the privacy state's id and the user id to the fragment factory, then returns the shown overlay
 * under type CHAT_AUDIO_NOT_AVAILABLE.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment

class KeyboardActionHandlerChatAudioNotAvailable(
    messagePanel: MessagePanel,
    private val privacyState: Privacy.State,
    private val userId: Long?
): KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_AUDIO_NOT_AVAILABLE

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        // A null userId reaches the fragment as 0L.
        val fragment = KeyboardOverlayChatAudioNotAvailableFragment.create(messagePanel, privacyState.id, userId ?: 0L)
        return fragment.show()
    }
}
