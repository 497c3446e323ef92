/*
 * Connects the games library to the client when constructed. It loads the games config and
 * registers the stats collector, localizer, auth token, product ids and casino listener with
 * GamesAPI. It also unloads games whenever the connection state turns invalid. Callers then use it
 * to check availability, look up and open games by string id, pass on push messages and handle
 * casino launch intents.
 */
package drug.vokrug.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import drug.vokrug.activity.material.main.StackHolder
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.games.GameState
import drug.vokrug.games.GamesAPI
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.system.component.ClientComponent
import drug.vokrug.utils.payments.cfg.BillingConfig

import javax.inject.Inject

@NetworkScope
class GamesComponent @Inject constructor(val authStorage: AuthStorage,
                                         val clientComponent: ClientComponent,
                                         val stackHolder: StackHolder,
                                         val core: IClientCore,
                                         val context: Context
) {
    /**
     * Read once in init, so later changes to the GAMES config are not seen by the getters below.
     */
    private val cfg: GamesConfig

    val isGamesAvailable: Boolean
        get() = GamesAPI.LIBS_AVAILABLE

    init {
        cfg = GamesConfig.create()
        GamesAPI.setStatsCollector(StatsCollector())
        GamesAPI.setLocalizer(Localizer())
        GamesAPI.setToken(authStorage.lastAuth?.kamaToken)
        // Product ids are the keys of the "play3" billing entry; a missing entry or product map
        // gives an empty list.
        GamesAPI.setDgvgProducts(BillingConfig().marketBillingConfig.list.get("play3")?.allProducts?.map { it.key }
                ?: emptyList())
        GamesAPI.setCasinoListener(CasinoListener(context, stackHolder))
        // Each emitted state whose isValid is false unloads the games; the returned subscription
        // is not stored.
        clientComponent.connectionStateObservable.filter { !it.isValid }.subscribe { state -> GamesAPI.unload(context) }
    }

    val isGamesOnMain: Boolean
        get() = isGamesAvailable && cfg.onMain

    val isGamesHighlighted: Boolean
        get() = cfg.highlightInDrawer

    fun gameExists(gid: String): Boolean {
        // A non-numeric id such as "abc" returns false without reading the games list, while "12"
        // matches a game whose gid is 12.
        val num = gid.toIntOrNull() ?: return false

        return GamesAPI.getGamesList().any { it.gid == num }
    }

    fun openGame(gid: String, context: Context) {
        val num = gid.toIntOrNull() ?: return

        val game = GamesAPI.getGamesList().find { it.gid == num } ?: return

        GamesAPI.startSpecificGame(game, GameState(false), context)
    }

    fun openWithParams(activity: Activity) {
        GamesAPI.startWithParams(activity)
    }

    fun openExternalGamesLink(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cfg.externalUrl)))
    }

    fun gcmMessage(from: String, bundle: Bundle) {
        if (!isGamesAvailable) return

        if (bundle.isCasinoPushBundle()) {
            GamesAPI.gcmMessage(from, bundle, context)
        }
    }

    fun checkCasinoLaunchIntent(activity: Activity) {
        val data = activity.intent
        if (data.isCasinoLaunchIntent()) {
            openWithParams(activity)
            activity.clearCasinoParams()
        }
    }

    fun unloadGames(context: Context) {
        Log.e("GAMES", "call unload")
        GamesAPI.unload(context)
    }
}
