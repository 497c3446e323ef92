/*
 * Declares casino and game launches; each takes a token and a WeakReference to the activity or
 * context, so the launcher does not keep that screen alive.
 */
package drug.vokrug.games

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

interface ICasinoLauncher {
    fun startCasinoWithUrl(url: String, activity: WeakReference<Activity>, kamaToken: String, gid: Int? = null, statSource: String? = null)
    fun startCasinoLaunchIntent(activity: WeakReference<Activity>, kamaToken: String)
    fun startGame(weakReferenceContext: WeakReference<Context>, kamaToken: String,gid: String = "",statSource: String)
}
