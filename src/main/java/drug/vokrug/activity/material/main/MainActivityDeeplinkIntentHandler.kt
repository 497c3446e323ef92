package drug.vokrug.activity.material.main

import android.content.Intent
import android.net.Uri

import drug.vokrug.R
import drug.vokrug.activity.PageFactory
import drug.vokrug.dagger.Components

class MainActivityDeeplinkIntentHandler(private val mainActivity: MaterialMainActivity) : DeeplinkIntentHandler(mainActivity) {

    /**
     * Runs the shared handling first without clearing the data, because the host and query
     * parameters are still needed below. The data is cleared here once both handlers are done.
     */
    override fun handle(intent: Intent): Boolean {
        if (super.handle(intent, false)) {
            val data = intent.data
            val host = data.host
            if (host == getString(R.string.ads_streams)) {
                openScreen("Streams")
            } else if (host == getString(R.string.ads_games)) {
                // Games links are handled by the app's deep link navigator (availability, copyIntent,
                // gid, the games list as fallback); the older games component is not built.
                Components.getDeepLinkNavigator()?.handleDeepLink(mainActivity, data.toString())
            }
            intent.data = Uri.EMPTY
            return true
        }
        return false
    }

    private fun openScreen(@PageFactory.FRAGMENT_NAME screenName: String) {
        mainActivity.openScreenPage(screenName)
    }
}
