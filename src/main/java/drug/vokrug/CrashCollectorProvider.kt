/*
 * Creates a new Crashlytics-backed exception collector on each call.
 */
package drug.vokrug

import android.content.Context
import drug.vokrug.crash.IExceptionCollector

object CrashCollectorProvider {
    fun getCollector(context: Context): IExceptionCollector {
        return FirebaseCrashlyticsCollector(context)
    }
}
