/*
 * Receives throwables that notification code reports for logging.
 */
package drug.vokrug.notifications.push.domain

interface ICrashConsumer {
    fun logThrowable(throwable: Throwable)
}
