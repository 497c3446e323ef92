/*
 * Keyboard action of the EMPTY type whose overlay is a KeyboardOverlayEmpty shown for the same
 * message panel.
 */
package drug.vokrug.uikit.widget.keyboard

class KeyboardActionHandlerEmpty(messagePanel: MessagePanel) : KeyboardActionHandlerBase(messagePanel) {

    override val type: KeyboardActionType
        get() = KeyboardActionType.EMPTY

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        return KeyboardOverlayEmpty(messagePanel).show()
    }
}
