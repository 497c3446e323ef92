/*
 * Reports to UnifyStatistics whether mobile services are enabled; HardwareInfo calls it at
 * construction.
 */
package drug.vokrug.system

import drug.vokrug.stats.UnifyStatistics

object HardwareInfoStatTracker {
    fun trackStats(mobileServicesEnabled: Boolean) {
        UnifyStatistics.clientMobileServices(mobileServicesEnabled, false)
    }
}
