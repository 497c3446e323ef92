/*
 * Declares a sink that receives throwables for logging.
 */
package drug.vokrug.notifications.domain

interface ICrashConsumer {
    fun logThrowable(throwable: Throwable)
}
