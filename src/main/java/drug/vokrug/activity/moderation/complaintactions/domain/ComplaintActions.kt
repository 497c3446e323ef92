/*
 * Shows a sheet of four complaint categories for a user. Tapping one sends a profile complaint
 * with that category's id, then runs the optional updateChat callback, then shows a confirmation
 * toast.
 */
package drug.vokrug.activity.moderation.complaintactions.domain

import android.content.Context

import drug.vokrug.L10n
import drug.vokrug.system.command.ProfileComplaintCommand
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet.BottomSheetActionItem
import drug.vokrug.utils.DialogBuilder

object ComplaintActions {

    @JvmStatic
    fun complaintOnUser(
        context: Context,
        userId: Long,
        statSource: String,
        updateChat: () -> Unit = {}
    ) {
        // These ids match the ComplaintOnPhotoBSAction ids for the same categories, for example 5
        // is Fraud in both. Ids 1, 4, 6 and 7 are not offered here.
        val items = arrayOf(
            BottomSheetActionItem(0, L10n.localize("complain_category_0")), //ads
            BottomSheetActionItem(5, L10n.localize("complain_category_5")), //fraud
            BottomSheetActionItem(2, L10n.localize("complain_category_2")), //drugs
            BottomSheetActionItem(3, L10n.localize("complain_category_3")) //porn
        )
        ActionListBottomSheet.create(context, L10n.localize("profile_complaint_info"), items) { item: BottomSheetActionItem ->
            ProfileComplaintCommand(userId, item.id.toLong(), statSource).send()
            updateChat.invoke()
            DialogBuilder.showToastLong(L10n.localize("photos_complaint_sent"))
        }.show()
    }
}
