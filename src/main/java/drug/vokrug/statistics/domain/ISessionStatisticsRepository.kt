/*
 * Stores and reads whether each SessionStat has already been sent.
 */
package drug.vokrug.statistics.domain

interface ISessionStatisticsRepository {
    fun isStatSent(key: SessionStat): Boolean
    fun storeStatsSent(key: SessionStat, sent: Boolean)
}
