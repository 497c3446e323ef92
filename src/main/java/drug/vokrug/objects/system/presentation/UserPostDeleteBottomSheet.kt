/*
 * Builds a bottom sheet with a localized caption about deleting a user post, plus one action item.
 * That item carries the UserPostDeleteAction object as its action. It shows a localized label and
 * a delete icon resolved through the context passed to the constructor.
 */
package drug.vokrug.objects.system.presentation

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

@StabilityInferred(parameters = 0)
class UserPostDeleteBottomSheet(private val ctx: Context) : CallbackBasedActionListBottomSheet<UserPostDeleteAction>(ctx) {
    override fun getCaption() = L10n.localize("user_post_delete_description")

    override fun getItems(): List<BSActionItem<UserPostDeleteAction>> = listOf(IconTextBSActionItem(
            UserPostDeleteAction,
            L10n.localize("delete"),
            AppCompatResources.getDrawable(ctx, R.drawable.ic_photo_action_delete)
    ))
}
