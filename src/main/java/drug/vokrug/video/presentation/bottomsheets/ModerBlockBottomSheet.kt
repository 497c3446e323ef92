/*
 * Shows a moderator's choice of block durations as a callback-driven action list, with a fixed
 * caption and four text entries that each pair a label with a ModerBlockBSAction.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context

import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ModerBlockBottomSheet(ctx: Context) : CallbackBasedActionListBottomSheet<ModerBlockBSAction>(ctx) {

    override fun getCaption(): String {
        return "Забанить бы..."
    }

    fun getItem(key: String, action: ModerBlockBSAction): TextBSActionItem<ModerBlockBSAction> {
        return TextBSActionItem(action, key)
    }

    /**
     * The list order is the order shown on screen. Each entry carries its own action, so the
     * sheet's callback receives the chosen ModerBlockBSAction.
     */
    override fun getItems(): List<BSActionItem<ModerBlockBSAction>> {
        return listOf(
                getItem("1ч", ModerBlockBSAction.HOURS_1),
                getItem("12ч", ModerBlockBSAction.HOURS_12),
                getItem("24ч", ModerBlockBSAction.HOURS_24),
                getItem("навсегда", ModerBlockBSAction.FOREVER))
    }

}
