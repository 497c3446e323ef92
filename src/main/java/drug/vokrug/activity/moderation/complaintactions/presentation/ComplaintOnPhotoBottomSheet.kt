/*
 * Offers all eight photo complaint reasons by overriding the caption and item list of the
 * callback-based action-list base class. Each item pairs a ComplaintOnPhotoBSAction with its
 * localized label.
 */
package drug.vokrug.activity.moderation.complaintactions.presentation

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class ComplaintOnPhotoBottomSheet constructor(
    context: Context
) : CallbackBasedActionListBottomSheet<ComplaintOnPhotoBSAction>(context) {

    /**
     * This uses the same caption key as the user complaint sheet in ComplaintActions.
     */
    override fun getCaption(): String =
            L10n.localize("profile_complaint_info")

    /**
     * Items are listed in id order, and each key's numeric suffix equals its action's id, so
     * complain_category_6 labels HasTelephoneAddress (id 6).
     */
    override fun getItems(): List<BSActionItem<ComplaintOnPhotoBSAction>> =
            listOf(
                    getItem("complain_category_0", ComplaintOnPhotoBSAction.Ads),
                    getItem("complain_category_1", ComplaintOnPhotoBSAction.Abuse),
                    getItem("complain_category_2", ComplaintOnPhotoBSAction.Drugs),
                    getItem("complain_category_3", ComplaintOnPhotoBSAction.Porn),
                    getItem("complain_category_4", ComplaintOnPhotoBSAction.Other),
                    getItem("complain_category_5", ComplaintOnPhotoBSAction.Fraud),
                    getItem("complain_category_6", ComplaintOnPhotoBSAction.HasTelephoneAddress),
                    getItem("complain_category_7", ComplaintOnPhotoBSAction.NoReason)
            )

    /**
     * Wraps the action and the text localized from key into a text item. getItems is the only
     * caller here.
     */
    fun getItem(key: String, action: ComplaintOnPhotoBSAction): TextBSActionItem<ComplaintOnPhotoBSAction> =
            TextBSActionItem(action, L10n.localize(key))
}
