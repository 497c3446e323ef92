/*
 * Shows the photo-not-available overlay for a chat. The handler passes the privacy state's id and
 * the user id to the fragment factory, then returns the shown overlay. Type
 * CHAT_PHOTO_NOT_AVAILABLE identifies this handler.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment

class KeyboardActionHandlerChatPhotoNotAvailable(
    messagePanel: MessagePanel,
    private val privacyState: Privacy.State,
    private val userId: Long?
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_PHOTO_NOT_AVAILABLE

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        // userId may be null here, in which case it reaches the fragment as 0L.
        val fragment = KeyboardOverlayChatPhotoNotAvailableFragment.create(messagePanel, privacyState.id, userId ?: 0L)
        return fragment.show()
    }
}
