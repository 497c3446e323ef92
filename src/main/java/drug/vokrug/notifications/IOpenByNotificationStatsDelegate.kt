/*
 * Contract for sending an open or dismiss statistic based on an Intent.
 */
package drug.vokrug.notifications

import android.content.Intent

interface IOpenByNotificationStatsDelegate {
    enum class StatAction {
        Open, Dismiss
    }

    fun sendStat(intent: Intent, action: StatAction, appState: AppState? = null)
}
