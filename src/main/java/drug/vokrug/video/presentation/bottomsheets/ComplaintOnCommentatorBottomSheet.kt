/*
 * Shows a bottom sheet of complaint reasons for a commentator. `getItems` pairs each localization
 * key with a `ComplaintOnCommentatorBSAction`, and `getItem` turns each pair into a text row.
 * `getCaption` supplies the localized header. The picked action goes back through the
 * callback-based base class.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

@StabilityInferred(parameters = 1)
class ComplaintOnCommentatorBottomSheet(context: Context) : CallbackBasedActionListBottomSheet<ComplaintOnCommentatorBSAction>(context) {

    override fun getCaption(): String =
        L10n.localize("profile_complaint_info")

    /**
     * Rows appear in this list's order. Every action object has exactly one row.
     */
    override fun getItems(): List<BSActionItem<ComplaintOnCommentatorBSAction>> {
        return listOf(
            getItem("complain_category_0", ComplaintOnCommentatorBSAction.Ads),
            getItem("complain_category_1", ComplaintOnCommentatorBSAction.Abuse),
            getItem("complain_category_2", ComplaintOnCommentatorBSAction.Drugs),
            getItem("complain_category_3", ComplaintOnCommentatorBSAction.Porn),
            getItem("complain_category_4", ComplaintOnCommentatorBSAction.Other),
            getItem("complain_category_5", ComplaintOnCommentatorBSAction.Fraud),
            getItem("complain_category_6", ComplaintOnCommentatorBSAction.HasTelephoneAddress),
            getItem("complain_category_8", ComplaintOnCommentatorBSAction.NoReason),
        )
    }

    /**
     * Looks up the label text at the moment it is called. A new item is built on each call.
     */
    fun getItem(key: String, action: ComplaintOnCommentatorBSAction) = TextBSActionItem(action, L10n.localize(key))
}
