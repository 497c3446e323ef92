/*
 * Base for keyboard action handlers: holds the message panel and reports overlay use by default.
 */
package drug.vokrug.uikit.widget.keyboard

abstract class KeyboardActionHandlerBase(var messagePanel: MessagePanel) : IKeyboardActionHandler {
    override val isUsingOverlay = true
}
