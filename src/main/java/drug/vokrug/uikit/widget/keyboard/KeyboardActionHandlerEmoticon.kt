/*
 * Keyboard action that opens an emoticon overlay for the message panel and, once added, attaches a
 * smiles text watcher to the panel's input, skipping that step when there is no input.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.emoticon.ISmilesComponent

class KeyboardActionHandlerEmoticon(
    messagePanel: MessagePanel,
    private val smilesComponent: ISmilesComponent
) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType
        get() = KeyboardActionType.EMOTICON

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardOverlayChatEmoticon(messagePanel, smilesComponent).show()
    }

    override fun onAdded() {
        val input = messagePanel.input
        input?.addTextChangedListener(SmilesTextWatcher(smilesComponent, messagePanel.input))
    }
}
