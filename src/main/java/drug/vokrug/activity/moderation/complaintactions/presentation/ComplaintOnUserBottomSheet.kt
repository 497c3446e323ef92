/*
 * Builds a bottom sheet for complaining about a user, with one text row for each ComplaintReason
 * and a caption. getItems pairs each localization key with a reason through getItem. Each row
 * carries a ComplaintBSAction holding its reason.
 */
package drug.vokrug.activity.moderation.complaintactions.presentation

import android.content.Context
import drug.vokrug.L10n
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintReason
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ComplaintOnUserBottomSheet(ctx: Context) : CallbackBasedActionListBottomSheet<ComplaintBSAction>(ctx) {

    /**
     * The list order sets the row order. The key suffixes do not follow that order, so keep each
     * key paired with its own reason when reordering.
     */
    override fun getItems(): List<BSActionItem<ComplaintBSAction>> = listOf(
        getItem("complain_category_0", ComplaintReason.Ads),
        getItem("complain_category_5", ComplaintReason.Fraud),
        getItem("complain_category_2", ComplaintReason.DrugsAds),
        getItem("complain_category_3", ComplaintReason.ObsceneContent)
    )

    /**
     * The text is localized when the items are built, not when a row is tapped.
     */
    private fun getItem(i18nKey: String, reason: ComplaintReason) = TextBSActionItem(ComplaintBSAction(reason), L10n.localize(i18nKey))
    override fun getCaption(): String = L10n.localize("profile_complaint_info")
}
