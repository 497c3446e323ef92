/*
 * Decides when two promo tooltips, the broadcast button and the main tab, may appear, keeping
 * timestamps and show counts in prefs. Construction stores the current time for any missing
 * timestamps. A tooltip passes only if its show count is under the cap, its trigger time is at
 * least the threshold days old, and its last show is at least the interval days old. The setters
 * record shows, sent messages and tab openings, which the checks then read.
 */
package drug.vokrug.broadcast.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
@UserScope
class BroadcastPromoUseCase(
    private val configUseCases: IConfigUseCases,
    private val prefsUseCases: IPrefsUseCases
) {
    private companion object {
        private const val MAIN_TAB_OPEN_PREF_KEY = "broadcastMainTabOpenedPrefKey"
        private const val MAIN_TAB_PREF_KEY = "broadcastMainTabPrefKey"
        private const val FAB_PREF_KEY = "broadcastFabPrefKey"
        private const val MAIN_TAB_SHOW_COUNT_PREF_KEY = "broadcastMainTabShowCountPrefKey"
        private const val FAB_PREF_SHOW_COUNT_KEY = "broadcastFabShowCountPrefKey"
        private const val SENT_MESSAGE_PREF_KEY = "broadcastSentMessagePrefKey"

        private fun loadConfig(bpuc: BroadcastPromoUseCase): BroadcastPromoConfig {
            return bpuc.configUseCases.getSafeJson(Config.BROADCAST_PROMO, BroadcastPromoConfig::class.java)
        }
    }

    /**
     * Read on the first tooltip check; the timer refresh in init doesn't use it.
     */
    private val config: BroadcastPromoConfig by lazy { loadConfig(this) }

    init {
        refreshBroadcastPromoTimers()
    }

    private fun isMaxShownCountReached(prefKey: String): Boolean {
        // With the default cap of 5, counts 0 to 4 allow a show and 5 blocks it, so this means
        // count >= cap.
        return prefsUseCases.get(prefKey, 0) > (config.totalTooltipShowCount - 1)
    }

    private fun isThresholdReached(prefKey: String): Boolean {
        val now = System.currentTimeMillis()
        val sentMessageTimestamp = prefsUseCases.get(prefKey, now)

        // toDays truncates: 71 hours counts as 2 days and fails the default threshold of 3.
        return TimeUnit.MILLISECONDS.toDays(now - sentMessageTimestamp) >=
                config.tooltipShowThresholdDays
    }

    private fun isTooltipAvailable(
        prefKey: String,
        showCountPrefKey: String,
        thresholdPrefKey: String
    ): Boolean {
        if (isMaxShownCountReached(showCountPrefKey)) return false
        if (!isThresholdReached(thresholdPrefKey)) return false
        val now = System.currentTimeMillis()
        val lastShown = prefsUseCases.get(prefKey, now)

        // Because first-run seeding sets last-shown to now, neither tooltip can appear until this
        // interval has passed since that run.
        return TimeUnit.MILLISECONDS.toDays(now - lastShown) >= config.tooltipShowIntervalDays
    }

    private fun refreshBroadcastPromoTimers() {
        val now = System.currentTimeMillis()
        val sentMessageLong = prefsUseCases.get(SENT_MESSAGE_PREF_KEY, now)
        val mainTabOpenLong = prefsUseCases.get(MAIN_TAB_OPEN_PREF_KEY, now)
        // A result equal to now means nothing was stored, so now is saved; an existing value is
        // kept.
        if (now == sentMessageLong) {
            prefsUseCases.put(SENT_MESSAGE_PREF_KEY, now)
        }
        if (now == mainTabOpenLong) {
            prefsUseCases.put(MAIN_TAB_OPEN_PREF_KEY, now)
        }

        val fabNowLong = prefsUseCases.get(FAB_PREF_KEY, now)
        val mainTabNowLong = prefsUseCases.get(MAIN_TAB_PREF_KEY, now)

        // Store the current time when nothing is saved yet or the saved time lies in the future
        if (now <= fabNowLong) {
            // A future value would give a negative age, failing the interval check until the clock
            // caught up.
            prefsUseCases.put(FAB_PREF_KEY, now)
        }
        if (now <= mainTabNowLong) {
            prefsUseCases.put(MAIN_TAB_PREF_KEY, now)
        }

    }

    private fun setTooltipShown(mainPrefKey: String, showCountPrefKey: String) {
        // Restarts the interval clock and raises the count that is checked against
        // totalTooltipShowCount.
        prefsUseCases.put(mainPrefKey, System.currentTimeMillis())
        val tooltipsCount = prefsUseCases.get(showCountPrefKey, 0)
        prefsUseCases.put(showCountPrefKey, tooltipsCount + 1)
    }

    fun isBroadcastButtonToolTipAvailable(): Boolean {
        return isTooltipAvailable(
            FAB_PREF_KEY,
            FAB_PREF_SHOW_COUNT_KEY,
            SENT_MESSAGE_PREF_KEY
        )
    }

    fun isBroadcastMainTabToolTipAvailable(): Boolean {
        return isTooltipAvailable(
            MAIN_TAB_PREF_KEY,
            MAIN_TAB_SHOW_COUNT_PREF_KEY,
            MAIN_TAB_OPEN_PREF_KEY
        )
    }

    fun setBroadcastButtonToolTipShown() =
        setTooltipShown(FAB_PREF_KEY, FAB_PREF_SHOW_COUNT_KEY)

    fun setBroadcastMainTabToolTipShown() =
        setTooltipShown(MAIN_TAB_PREF_KEY, MAIN_TAB_SHOW_COUNT_PREF_KEY)

    /**
     * Restarts the button tooltip's threshold, hiding it for tooltipShowThresholdDays.
     */
    fun setBroadcastMessageSent() {
        prefsUseCases.put(SENT_MESSAGE_PREF_KEY, System.currentTimeMillis())
    }

    /**
     * Restarts the main-tab tooltip's threshold in the same way.
     */
    fun setBroadcastTabOpened() {
        prefsUseCases.put(MAIN_TAB_OPEN_PREF_KEY, System.currentTimeMillis())
    }
}
