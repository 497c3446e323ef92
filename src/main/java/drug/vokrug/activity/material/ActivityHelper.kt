/*
 * Opens the launcher intent and finishes the given activity; the extension form delegates to the
 * plain function.
 */
package drug.vokrug.activity.material

import android.content.Intent
import androidx.activity.ComponentActivity
import drug.vokrug.utils.Utils

fun returnToLauncher(activity: ComponentActivity) {
    val launcherIntent = Utils.getLauncherIntent(activity)
    // CLEAR_TOP closes activities stacked above an existing launcher instance.
    launcherIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    activity.startActivity(launcherIntent)
    activity.finish()
}

@JvmName("returnToLauncherFrom")
fun ComponentActivity.returnToLauncher() {
    returnToLauncher(this)
}
