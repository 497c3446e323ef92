/*
 * Adapts the app's exception-collector interface to the Huawei AGConnect crash SDK. The SDK
 * instance is looked up once, before the init block runs; if that lookup throws, the instance
 * stays null and every method quietly does nothing.
 */
package drug.vokrug

import android.util.Log
import com.huawei.agconnect.crash.AGConnectCrash
import drug.vokrug.crash.IExceptionCollector

open class HuaweiCrashCollector : IExceptionCollector {
    
    private val connectCrashCore: AGConnectCrash? =
        try {
            AGConnectCrash.getInstance()
        } catch (ignore: Throwable) {
            null
        }
    
    init {
        connectCrashCore?.enableCrashCollection(true)
    }
    
    override fun logException(th: Throwable) {
        try {
            // Logs at error level with the message, or with toString() when the message is null;
            // any error the SDK throws is swallowed.
            connectCrashCore?.log(Log.ERROR, th.message ?: th.toString())
        } catch (ignore: Throwable) {}
    }

    override fun setUserId(userId: Long) {
        connectCrashCore?.setUserId(userId.toString())
    }

    override fun setBool(key: String, b: Boolean?) {
        connectCrashCore?.setCustomKey(key, b!!)
    }

    final override fun setInt(key: String, integer: Int?) {
        connectCrashCore?.setCustomKey(key, integer!!)
    }

    final override fun setString(key: String, value: String) {
        connectCrashCore?.setCustomKey(key, value)
    }
}
