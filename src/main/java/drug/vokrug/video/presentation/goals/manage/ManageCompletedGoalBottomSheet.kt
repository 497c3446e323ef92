/*
 * Builds a bottom sheet with no caption that offers two actions for a completed goal: add a new
 * goal or remove the current one.
 */
package drug.vokrug.video.presentation.goals.manage

import android.content.Context
import android.content.res.ColorStateList

import drug.vokrug.L10n
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextWithTintBSActionItem
import drug.vokrug.video.R

class ManageCompletedGoalBottomSheet(
    context: Context
) : CallbackBasedActionListBottomSheet<CompletedGoalBottomSheetAction>(context) {

    /**
     * Returns null, so the sheet has no caption text.
     */
    override fun getCaption(): String? {
        return null
    }

    /**
     * Lists the new-goal item first, tinted with the theme's high-emphasis surface color. The
     * removal item comes second, tinted with the theme's red. Both labels come from localization
     * keys.
     */
    override fun getItems(): List<BSActionItem<CompletedGoalBottomSheetAction>> {
        return listOf(
            TextWithTintBSActionItem(
                CompletedGoalBottomSheetAction.NewGoal,
                L10n.localize("add_new_goal_menu"),
                ColorStateList.valueOf(context.getAttrColor(R.attr.themeOnSurfaceHigh))
            ),
            TextWithTintBSActionItem(
                CompletedGoalBottomSheetAction.RemoveGoal,
                L10n.localize("remove_goal_menu"),
                ColorStateList.valueOf(context.getAttrColor(R.attr.themeTintsRed))
            )
        )
    }
}
