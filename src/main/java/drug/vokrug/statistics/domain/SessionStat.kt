/*
 * Keys under which session statistics are marked as sent.
 */
package drug.vokrug.statistics.domain

enum class SessionStat {
    NOTIFICATIONS,
    PERMISSION,
    DEVICE_INFO,
    PREFERENCES
}
