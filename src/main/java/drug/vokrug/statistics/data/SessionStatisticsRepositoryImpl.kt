/*
 * In-memory record, per user scope, of which session statistics were already sent; a key never
 * stored reads as false, and nothing outlives the instance.
 */
package drug.vokrug.statistics.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.statistics.domain.ISessionStatisticsRepository
import drug.vokrug.statistics.domain.SessionStat

@UserScope
class SessionStatisticsRepositoryImpl : ISessionStatisticsRepository {

    private val sentStat = mutableMapOf<SessionStat, Boolean>()

    override fun isStatSent(key: SessionStat) = sentStat[key] ?: false

    override fun storeStatsSent(key: SessionStat, sent: Boolean) {
        sentStat[key] = sent
    }
}
