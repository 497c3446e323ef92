/*
 * Bridges the games library to the app: the library calls these methods when a game screen opens
 * or closes, when a player invites someone, asks to minimize or open a chat, or lacks its
 * expansion data. While a game is open, onCreate points the stack holder at a games deeplink.
 * onDestroy and onMinimizeRequest clear it again.
 */
package drug.vokrug.system.games

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import drug.vokrug.R
import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.StackHolder
import drug.vokrug.messaging.ClientState
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.dagger.Components
import drug.vokrug.games.ICasinoListener
import drug.vokrug.server.data.Command

class CasinoListener(
        private val context: Context,
        private val stackHolder: StackHolder
): ICasinoListener {
    override fun onCreate() {
        // Builds "<app_scheme>://<deeplink_games>?gid=1" from string resources; it stays set until
        // onDestroy or onMinimizeRequest clears it.
        stackHolder.destination = (context.getString(R.string.app_scheme)
                + "://" + context.getString(R.string.deeplink_games)
                + "?gid=1")
    }

    override fun onDestroy() {
        stackHolder.destination = null
    }

    override fun invite(userId: String, gameId: Int, tableId: Long, casinoUrl: String) {
        // Server command 267 carries a three-element Long array (user id parsed from the string,
        // which throws on non-numeric input, then game id and table id), followed by the casino
        // URL.
        Command(267, Components.getCommandQueueComponent())
                .addParam(arrayOf(userId.toLong(), gameId.toLong(), tableId))
                .addParam(casinoUrl)
                .send()
    }

    override fun onMinimizeRequest() {
        // Cleared first, as in onDestroy, so the deeplink set in onCreate no longer applies once
        // the main screen is shown.
        stackHolder.destination = null
        val mainIntent = Intent(context, MaterialMainActivity::class.java)
        // Android requires NEW_TASK to start an activity from a non-Activity context.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(mainIntent)
    }

    override fun openChatRequest(userId: String) {
        ThreadingUtils.runOnUIThread {
            // Runs on the UI thread; the final flag is true only on API level 23 (M) or lower.
            Components.getProfileActivityNavigator().startChat(context, userId.toLong(), false, null, OpenChatSource.Deeplink(ClientState.OPENED), "casino", Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
        }
    }

    override fun fallbackOnNoObb() {
        val activity: Activity? = Components.getActivityTracker().getCurrentActivity()
        if (activity != null) {
            // Shows nothing when no activity is tracked; the cast throws if the current activity
            // is not a FragmentActivity.
            PageFactory.showPage("Games", activity as FragmentActivity)
        }
    }

}
