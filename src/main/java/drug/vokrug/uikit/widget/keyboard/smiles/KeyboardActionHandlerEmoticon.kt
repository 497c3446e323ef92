/*
 * Handles the emoticon keyboard action by opening the smiles overlay for this handler's message
 * panel.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel

class KeyboardActionHandlerEmoticon(messagePanel: MessagePanel)
    : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType
        get() = KeyboardActionType.EMOTICON

    /**
     * Each call builds a new smiles fragment, shows it and returns the resulting overlay.
     */
    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardSmilesFragment
                .create(messagePanel)
                .show()
    }
}
