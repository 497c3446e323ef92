/*
 * Declares an empty activity with a static helper that launches it.
 */
package drug.vokrug.messaging.mega

import android.app.Activity
import android.content.Intent

class MegaChatActivity : Activity() {

    companion object {

        @JvmStatic
        fun start(activity: Activity?) {
            // When activity is null, the safe call makes this a no-op.
            activity?.startActivity(Intent(activity, MegaChatActivity::class.java))
        }
    }
}
