/*
 * Builds a bottom sheet with a localized caption about turning off a user's post notifications,
 * plus one action item. That item carries the ToggleUserNotificationsOffAction object as its
 * action. It shows a localized label and a notification icon resolved through the context passed
 * to the constructor.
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
class ToggleUserNotificationOffBottomSheet(private val ctx: Context) : CallbackBasedActionListBottomSheet<ToggleUserNotificationsOffAction>(ctx) {
    override fun getCaption() = L10n.localize("user_post_notifications_off_description")

    override fun getItems(): List<BSActionItem<ToggleUserNotificationsOffAction>> = listOf(IconTextBSActionItem(
            ToggleUserNotificationsOffAction,
            L10n.localize("status_push_disable_btn"),
            AppCompatResources.getDrawable(ctx, R.drawable.ic_notification_menu_on)
    ))
}
