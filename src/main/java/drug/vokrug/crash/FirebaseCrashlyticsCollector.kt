/*
 * Sends exceptions, the user id and custom keys to Firebase Crashlytics through
 * IExceptionCollector, and treats the Crashlytics instance as optional.
 */
package drug.vokrug.crash

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

open class FirebaseCrashlyticsCollector constructor(context: Context) : IExceptionCollector {

    /**
     * The instance is looked up once, at construction. If getInstance throws
     * IllegalStateException, the field stays null and every call below does nothing. Any other
     * exception propagates out of the constructor.
     */
    private val crashlyticsCore: FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: IllegalStateException) {
        null
    }

    override fun logException(th: Throwable) {
        crashlyticsCore?.recordException(th)
    }

    override fun setUserId(userId: Long) {
        crashlyticsCore?.setUserId(userId.toString())
    }

    final override fun setInt(key: String, value: Int?) {
        // Callers must pass a non-null value, because !! throws on null whenever the instance
        // exists.
        crashlyticsCore?.setCustomKey(key, value!!)
    }

    override fun setBool(key: String, value: Boolean?) {
        crashlyticsCore?.setCustomKey(key, value!!)
    }

    final override fun setString(key: String, value: String) {
        crashlyticsCore?.setCustomKey(key, value)
    }
}
