/*
 * Provides static entry points, callable from Java, for sending complaints. A photo complaint is
 * sent at once and confirmed with a toast. A user complaint first shows a bottom sheet of
 * categories and is sent only from the selection callback, carrying the chosen category id.
 */
package drug.vokrug.activity.moderation

import android.content.Context
import android.widget.Toast

import drug.vokrug.L10n
import drug.vokrug.system.command.PhotoComplaintCommand
import drug.vokrug.system.command.ProfileComplaintCommand
import drug.vokrug.uikit.bottomsheet.ActionListBottomSheet
import drug.vokrug.utils.DialogBuilder

class ComplaintActions {
    companion object {
        @JvmStatic
        fun complaintOnPhoto(context: Context, userId: Long, photoId: Long) {
            PhotoComplaintCommand(userId, photoId).send()
            Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun complaintOnUser(context: Context, userId: Long) {
            // The rows appear in the order 0, 5, 2, 3, so the id rather than the position is what
            // gets sent; picking the second row sends category 5.
            val items = arrayOf(
                    ActionListBottomSheet.BottomSheetActionItem(0, L10n.localize("complain_category_0")),
                    ActionListBottomSheet.BottomSheetActionItem(5, L10n.localize("complain_category_5")),
                    ActionListBottomSheet.BottomSheetActionItem(2, L10n.localize("complain_category_2")),
                    ActionListBottomSheet.BottomSheetActionItem(3, L10n.localize("complain_category_3"))
            )
            ActionListBottomSheet.create(context, L10n.localize("profile_complaint_info"), items) { item ->
                ProfileComplaintCommand(userId, item.id.toLong()).send()
                // The confirmation reuses the photo complaint's localized text.
                DialogBuilder.showToastLong(L10n.localize("photos_complaint_sent"))
            }.show()
        }
    }
}
