/*
 * Sends the session statistics that have not been sent yet.
 */
package drug.vokrug.statistics.domain

interface ISessionStatisticsUseCases {
    fun flushSessionStats()
}
