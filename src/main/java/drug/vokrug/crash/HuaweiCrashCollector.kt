/*
 * Sends exceptions, the user id and custom keys to Huawei AGConnect Crash, and turns on its crash
 * collection when the object is created.
 */
package drug.vokrug.crash

import android.util.Log

import com.huawei.agconnect.crash.AGConnectCrash

open class HuaweiCrashCollector : IExceptionCollector {

    /**
     * Any Throwable from getInstance leaves this null, so every call does nothing. The init block
     * runs after this initializer and so sees its result.
     */
    private val connectCrashCore: AGConnectCrash? = try {
        AGConnectCrash.getInstance()
    } catch (e: Throwable) {
        null
    }

    init {
        connectCrashCore?.enableCrashCollection(true)
    }

    override fun logException(th: Throwable) {
        try {
            // Sends only the message, or toString when the message is null, at error level.
            connectCrashCore?.log(Log.ERROR, th.message ?: th.toString())
        } catch (e: Throwable) {
            // ignore
        }
    }

    override fun setUserId(userId: Long) {
        connectCrashCore?.setUserId(userId.toString())
    }

    final override fun setInt(key: String, value: Int?) {
        connectCrashCore?.setCustomKey(key, value!!)
    }

    override fun setBool(key: String, value: Boolean?) {
        connectCrashCore?.setCustomKey(key, value!!)
    }

    final override fun setString(key: String, value: String) {
        connectCrashCore?.setCustomKey(key, value)
    }
}
