/*
 * Turns casino lifecycle callbacks into stack holder updates: a deep link to game 1 is set on
 * create and cleared on destroy. A minimize request clears it as well and then starts the main
 * activity.
 */
package drug.vokrug.system

import android.content.Context
import android.content.Intent
import android.os.Build

import drug.vokrug.R
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.StackHolder
import drug.vokrug.games.ICasinoListener

class CasinoListener(
        private val context: Context,
        private val stackHolder: StackHolder
) : ICasinoListener {

    override fun onCreate() {
        // Builds "<app_scheme>://<ads_games>?gid=1" from two string resources.
        stackHolder.setDestination(context.getString(R.string.app_scheme) + "://" + context.getString(R.string.ads_games) + "?gid=1")
    }

    override fun onDestroy() {
        stackHolder.setDestination(null)
    }

    override fun onMinimizeRequest() {
        stackHolder.setDestination(null)
        val intent = Intent(context, MaterialMainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is added only on API level M and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
