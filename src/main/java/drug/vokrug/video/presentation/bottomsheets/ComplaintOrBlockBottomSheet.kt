/*
 * Shows a two-row bottom sheet that lets the user either complain or block. It supplies no
 * caption, only the rows built from localization keys.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

@StabilityInferred(parameters = 1)
class ComplaintOrBlockBottomSheet(ctx: Context) : CallbackBasedActionListBottomSheet<ComplaintOrBlockBSAction>(ctx) {

    /**
     * Returns null, so this sheet provides no caption text.
     */
    override fun getCaption(): String? = null

    /**
     * Complaint comes first, then Block. The rows appear in this order.
     */
    override fun getItems(): List<BSActionItem<ComplaintOrBlockBSAction>> {
        return listOf(
            getItem("dialog_action_complain", ComplaintOrBlockBSAction.Complaint),
            getItem("streaming_ban_comment", ComplaintOrBlockBSAction.Block),
        )
    }

    /**
     * This helper is private here, unlike in the complaint sheets.
     */
    private fun getItem(key: String, action: ComplaintOrBlockBSAction) = TextBSActionItem(action, L10n.localize(key))
}
