/*
 * Bottom sheet that lists the actions for the user's profile ad, with an empty caption. getItems
 * builds the entries in a fixed order, edit, optional prolong, then remove, and each one is made
 * by getItem. getItem pairs the action with a localized label and an icon resolved against ctx.
 */
package drug.vokrug.activity.profile

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

@StabilityInferred(parameters = 0)
class ProfileAdBottomSheetDialog(private val showProlong: Boolean, private val ctx: Context) : CallbackBasedActionListBottomSheet<ProfileAdBSAction>(ctx) {
    override fun getCaption(): String = ""

    override fun getItems(): List<BSActionItem<ProfileAdBSAction>> {
        val items = mutableListOf<BSActionItem<ProfileAdBSAction>>()

        items.add(getItem("action_ad_edit", ProfileAdBSAction.Edit, R.drawable.ic_ad_text))
        // Prolong appears only when showProlong is set, between edit and remove, so the list has
        // two or three items.
        if (showProlong)
            items.add(getItem("action_ad_prolong", ProfileAdBSAction.Prolong, R.drawable.ic_calendar))
        items.add(getItem("action_ad_remove", ProfileAdBSAction.Remove, R.drawable.ic_photo_action_delete))

        return items
    }

    fun getItem(key: String, action: ProfileAdBSAction, imageId: Int): BSActionItem<ProfileAdBSAction>  {
        // The label comes from L10n by key, and the drawable is loaded through AppCompatResources
        // using the stored ctx.
        return IconTextBSActionItem(action, L10n.localize(key),
                AppCompatResources.getDrawable(ctx, imageId))
    }
}
