/*
 * Keyboard action handler that opens the wall rules overlay for a message panel, tagged with the
 * WALL_RULES action type.
 */
package drug.vokrug.utils.keyboard.impl

import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment

class KeyboardActionHandlerWallRules(messagePanel: MessagePanel, private val themeCode: String = "") : KeyboardActionHandlerBase(messagePanel) {
    override val type: KeyboardActionType
        get() = KeyboardActionType.WALL_RULES

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        // Builds the rules fragment with the stored themeCode and returns the overlay that show()
        // yields, so the caller receives the displayed instance.
        return KeyboardOverlayWallRulesFragment.create(messagePanel, themeCode).show()
    }
}
