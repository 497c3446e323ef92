/*
 * Opens the friends list inside the generic fragment viewer by passing a fragment tag, a localized
 * title and a no-shadow flag as intent extras. On each start it tries to attach an ad banner to
 * the screen's placeholder, keeping the subscription in the base class's onStartSubscriptions
 * composite.
 */
package drug.vokrug.activity.material.main

import android.content.Intent
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.ad.IAttachBannerNavigator
import drug.vokrug.dagger.Components
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

class FriendsListActivity : FragmentViewerActivity() {
    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, FriendsListActivity::class.java)
            intent.putExtra("FragmentTag", "Friends")
            intent.putExtra("Title", L10n.localize("friends"))
            intent.putExtra("HideActionBarShadow", true)
            activity.startActivity(intent)
        }
    }

    private fun tryAttachAdBanner() {
        // With no banner navigator, or no placeholder view in this layout, nothing is attached and
        // no error is raised.
        Components.getAttachBannerNavigator()?.let { attachBannerNavigator: IAttachBannerNavigator ->
            val container = findViewById<FrameLayout>(R.id.banner_placeholder) ?: return
            attachBannerNavigator.tryAttachBanner(this, container, "friendsPage")
                .subscribeWithLogError()
                .storeToComposite(onStartSubscriptions)
        }
    }

    override fun onStart() {
        super.onStart()
        tryAttachAdBanner()
    }
}
