/*
 * Shows the guest list page inside a fragment viewer activity that callers start for a result. On
 * every start it tries to attach an ad banner into a placeholder view, and it skips this when no
 * banner navigator is available or the layout lacks the placeholder.
 */
package drug.vokrug.activity.material.main

import android.content.Intent
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.dagger.Components
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

class MaterialGuestActivity : FragmentViewerActivity() {

    companion object {
        /**
         * Callers match this request code when the guest screen returns its result.
         */
        const val REQUEST_GUEST_TO_WALL = 2305

        @JvmStatic
        fun startForResult(activity: FragmentActivity) {
            Intent(activity, MaterialGuestActivity::class.java).apply {
                putExtra("FragmentTag", "GuestList")
                putExtra("Title", L10n.localize("profile_guests"))
                putExtra("HideActionBarShadow", false)
            }.also { intent ->
                activity.startActivityForResult(intent, REQUEST_GUEST_TO_WALL)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each visible session gets its own banner attempt.
        tryAttachAdBanner()
    }

    private fun tryAttachAdBanner() {
        // Either missing piece ends the attempt quietly instead of throwing.
        val navigator = Components.getAttachBannerNavigator() ?: return
        val placeholder = findViewById<FrameLayout>(R.id.banner_placeholder_guests) ?: return
        // Errors are logged rather than rethrown, and the subscription is kept in
        // onStartSubscriptions.
        navigator.tryAttachBanner(this, placeholder, "guestsPage")
            .subscribeWithLogError()
            .storeToComposite(onStartSubscriptions)
    }
}
