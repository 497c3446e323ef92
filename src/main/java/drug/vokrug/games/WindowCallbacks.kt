/*
 * Passes casino window lifecycle events on to messaging, friends and the optional GamesAPI
 * listener. Unloading and minimizing both drop messaging and friends subscriptions before
 * notifying the listener.
 */
package drug.vokrug.games

import com.valtavik.api.CasinoWindowCallbacks
import com.valtavik.api.GameID

class WindowCallbacks(private val messaging: Messaging,
                      private val friends: FriendsExtender) : CasinoWindowCallbacks {

    override fun onStartDrawing() {
    }

    override fun onStarted() {
        messaging.onStarted()
        GamesAPI.casinoListener?.onCreate()
    }

    override fun onUnloaded() {
        messaging.clearSubs()
        friends.clearSubs()
        GamesAPI.casinoListener?.onDestroy()
    }

    override fun onMinimized(gameID: GameID) {
        messaging.clearSubs()
        friends.clearSubs()
        GamesAPI.casinoListener?.onMinimizeRequest()
    }
}
