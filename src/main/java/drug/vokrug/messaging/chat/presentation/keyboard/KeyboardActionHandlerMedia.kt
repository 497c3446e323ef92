/*
 * Shows the media keyboard overlay. The handler gives the fragment factory the panel, the
 * gallery-restriction and video flags, the media callback and itself, then returns the shown
 * overlay.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment

class KeyboardActionHandlerMedia(
    messagePanel: MessagePanel,
    private val callback: KeyboardOverlayMediaFragment.IKeyboardOverlayMediaCallback,
    private val videoEnabled: Boolean,
    private val isGalleryRestricted: Boolean
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType get() = KeyboardActionType.MEDIA

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        // The factory takes isGalleryRestricted before videoEnabled, the reverse of the
        // constructor order. Both are Boolean, so swapping them would still compile.
        val fragment = KeyboardOverlayMediaFragment.create(messagePanel, isGalleryRestricted, videoEnabled, callback, this)
        return fragment.show()
    }
}
