/*
 * Writes every reported exception to Logcat under the tag CollectedCrash, then passes it on to the
 * parent collector.
 */
package drug.vokrug.utils.crash

import android.content.Context
import android.util.Log

class CrashlyticsWithLogCollector(context: Context) : CrashlyticsCollector(context) {

    override fun logException(th: Throwable) {
        Log.e("CollectedCrash", "", th)
        super.logException(th)
    }
}
