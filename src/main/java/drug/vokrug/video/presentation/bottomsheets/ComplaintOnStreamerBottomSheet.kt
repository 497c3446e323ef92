/*
 * Shows a bottom sheet of complaint reasons for a streamer. It uses a localized caption and one
 * row per `ComplaintOnStreamerBSAction`. Each row is built by `getItem` from a localization key
 * and its action.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

@StabilityInferred(parameters = 1)
class ComplaintOnStreamerBottomSheet(ctx: Context) : CallbackBasedActionListBottomSheet<ComplaintOnStreamerBSAction>(ctx) {

    override fun getCaption(): String =
        L10n.localize("profile_complaint_info")

    /**
     * There are six rows in declaration order. For most of them the key suffix matches the action
     * `id`.
     */
    override fun getItems(): List<BSActionItem<ComplaintOnStreamerBSAction>> {
        return listOf(
            getItem("complain_category_0", ComplaintOnStreamerBSAction.Ads),
            getItem("complain_category_1", ComplaintOnStreamerBSAction.Abuse),
            getItem("complain_category_2", ComplaintOnStreamerBSAction.Drugs),
            getItem("complain_category_3", ComplaintOnStreamerBSAction.Porn),
            getItem("complain_category_5", ComplaintOnStreamerBSAction.Fraud),
            getItem("complain_category_7", ComplaintOnStreamerBSAction.Violence),
        )
    }

    /**
     * Resolves the localized label when called and wraps it with the action in a text row.
     */
    fun getItem(key: String, action: ComplaintOnStreamerBSAction) = TextBSActionItem(action, L10n.localize(key))
}
