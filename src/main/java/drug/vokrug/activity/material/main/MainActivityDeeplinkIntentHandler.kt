package drug.vokrug.activity.material.main

import android.content.Intent
import android.net.Uri

import drug.vokrug.R
import drug.vokrug.activity.PageFactory
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.system.games.GamesComponent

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
                val component = Components.getGamesComponent()
                if (GamesComponent.isGamesAvailable()) {
                    // When copyIntent is "true", the game is opened with the intent's parameters
                    // and gid is ignored.
                    if ("true" == intent.data.getQueryParameter("copyIntent")) {
                        component.openWithParams(mainActivity)
                    } else {
                        val gid = intent.data.getQueryParameter("gid")
                        // An unknown or missing gid falls back to the games list screen.
                        if (gid != null && component.gameExists(gid)) {
                            component.openGame(gid, mainActivity)
                        } else {
                            openScreen("Games")
                        }
                    }
                } else {
                    // Any failure while opening the external games link is logged, not thrown, so
                    // the link still counts as handled.
                    try {
                        component.openExternalGamesLink(mainActivity)
                    } catch (throwable: Throwable) {
                        CrashCollector.logException(throwable)
                    }

                }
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
