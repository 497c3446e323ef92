/*
 * Serves as the single entry point to CasinoGamesApi: it builds launch intents for MainActivity,
 * unloads the API and forwards push messages. One Gson and the friends, messaging and
 * window-callback helpers live as long as the object. They are registered with the API again on
 * every intent creation, after init. unload clears the helpers' subscriptions before unloading and
 * uninitialising the API.
 */
package drug.vokrug.games

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.valtavik.activities.MainActivity
import com.valtavik.api.CasinoGamesApi
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

object CasinoInterface {

    private val gson = Gson()
    private val friendsExtender = FriendsExtender(gson)
    private val messaging = Messaging(gson)
    private val windowCallbacks = WindowCallbacks(messaging, friendsExtender)

    /**
     * An empty link gives an intent whose data is an empty URI.
     */
    fun createCasinoIntent(context: Context): Intent = createCasinoIntent("", context)

    fun createCasinoIntent(context: Context, item: GameReference, state: GameState): Intent {
        val link = "pil://?gid=${item.gid}"

        return createCasinoIntent(
            if (state.testServers) link + "&cmd=server&host=stage.pokerist.com" else link,
            context
        )
    }

    fun createCasinoIntent(link: String, context: Context): Intent {
        Log.e("Casino", "starting casino with link $link")

        // Init runs before the setters on every call. A new Interactions is created each time,
        // while the other three registrations reuse the shared instances.
        CasinoGamesApi.init(context)

        val build = Gson()
        CasinoGamesApi.setInteractions(Interactions())

        CasinoGamesApi.setWindowCallbacks(windowCallbacks)
        CasinoGamesApi.setMessaging(messaging)
        CasinoGamesApi.setFriendsExtender(friendsExtender)

        return Intent(context, MainActivity::class.java).also { it.data = Uri.parse(link) }
    }

    fun unload(context: Context) {
        // Any Throwable is caught and ignored, so the steps after the first failing one are
        // skipped.
        try {
            messaging.clearSubs()
            friendsExtender.clearSubs()
            CasinoGamesApi.unload()
            CasinoGamesApi.uninit(context)
        } catch (e: Throwable) {
        }
    }

    fun gcmMessage(message: RemoteMessage, context: Context) {
        CasinoGamesApi.processRemoteMessage(context, message)
    }

    /**
     * Always returns true.
     */
    fun casinoAvailable(): Boolean = true
}
