/*
 * Forwards exceptions, custom keys and the user id to Firebase Crashlytics. Each call does nothing
 * when getInstance threw because Firebase was not initialized.
 */
package drug.vokrug

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import drug.vokrug.crash.IExceptionCollector

open class FirebaseCrashlyticsCollector(context: Context) : IExceptionCollector {

    private val crashlyticsCore: FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e : IllegalStateException) {
        // FirebaseApp is not initialized
        null
    }

    override fun logException(th: Throwable) {
        crashlyticsCore?.recordException(th)
    }

    override fun setBool(key: String, value: Boolean?) {
        // With an instance present, a null value throws NullPointerException; with no instance,
        // the safe call skips the call before the value is read.
        crashlyticsCore?.setCustomKey(key, value!!)
    }

    final override fun setInt(key: String, value: Int?) {
        crashlyticsCore?.setCustomKey(key, value!!)
    }

    final override fun setString(key: String, value: String) {
        crashlyticsCore?.setCustomKey(key, value)
    }

    override fun setUserId(userId: Long) {
        crashlyticsCore?.setUserId(userId.toString())
    }

}
