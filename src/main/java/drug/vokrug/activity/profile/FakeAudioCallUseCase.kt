/*
 * Drives a call-minutes menu item by the user's region. setUpMenu sets its visibility from the
 * region config and the pager position, and handleMenuClick opens a purchase confirmation dialog.
 * Confirming only logs a statistic, then shows a "new feature soon" notice half a second later on
 * the UI thread. Each step reports a labelled event ("shown", "tap", "confirm", "cancel") to
 * UnifyStatistics.
 */
package drug.vokrug.activity.profile

import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.dagger.Components
import drug.vokrug.subscribeWithLogError
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 1)
object FakeAudioCallUseCase {

    private fun showComingSoonDialog(activity: FragmentActivity) {
        ConfirmDialog.showTextWithOkButton(
            activity,
            L10n.localize("ok"),
            L10n.localize("new_feature_soon"),
            L10n.localize("new_feature_info")
        )
    }

    private fun logCancelClick() {
        UnifyStatistics.clientFakeButtonAudio("cancel")
    }

    private fun confirmPurchase(activity: FragmentActivity) {
        UnifyStatistics.clientFakeButtonAudio("confirm")
        // The activity itself is the emitted value, so the notice reuses the same instance. The
        // wait runs on the IO scheduler, and the dialog opens only after switching back to the UI
        // thread.
        IOScheduler.subscribeOnIO(
            Single.just(activity)
                .delay(500, TimeUnit.MILLISECONDS)
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { showComingSoonDialog(it) }
    }

    private fun getUserRegion(): String {
        // With no current user or a null region, the config lookups get an empty string.
        return Components.getCurrentUser()?.regionId ?: ""
    }

    @JvmStatic
    fun handleMenuClick(activity: FragmentActivity) {
        val description = FakeAudioCallConfig.Factory
            .get()
            .getLocalizedDescription(getUserRegion())
        UnifyStatistics.clientFakeButtonAudio("tap")
        ConfirmDialog()
            .setCaption(L10n.localize("call_buy_minutes"))
            .setText(description)
            .setNegativeText(L10n.localize("cancel"))
            .setPositiveText(L10n.localize("purchase"))
            .setPositiveAction { confirmPurchase(activity) }
            .setNegativeAction { logCancelClick() }
            .show(activity)
    }

    @JvmStatic
    fun setUpMenu(callMenu: MenuItem?, pager: ViewPager?, splitMode: Boolean, dataPosition: Int) {
        if (!FakeAudioCallConfig.Factory.get().regions.isEnabled(getUserRegion())) {
            callMenu?.isVisible = false
        } else {
            // In split mode with an enabled region, the item's visibility is left as it was.
            if (!splitMode) {
                // Example: with dataPosition 2 and the pager on page 2, the item is hidden; any
                // other page, or a null pager, shows it and logs "shown".
                val visible = !(pager != null && pager.getCurrentItem() == dataPosition)
                callMenu?.isVisible = visible
                if (visible) {
                    UnifyStatistics.clientFakeButtonAudio("shown")
                }
            }
        }
    }
}
