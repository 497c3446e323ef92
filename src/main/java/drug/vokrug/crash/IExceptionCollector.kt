/*
 * Receives exceptions, typed custom keys and a user id that CrashCollector forwards.
 */
package drug.vokrug.crash

interface IExceptionCollector {
    fun logException(th: Throwable)
    fun setBool(key: String, value: Boolean?)
    fun setInt(key: String, value: Int?)
    fun setString(key: String, value: String)
    fun setUserId(userId: Long)
}
