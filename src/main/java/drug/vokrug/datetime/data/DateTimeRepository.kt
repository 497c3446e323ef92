/*
 * Keeps the gap between the device clock and the server clock in preferences and derives server
 * time from it. setServerTime stores device time minus the given server time, and getServerTime
 * subtracts that stored shift from the current device time. For example, device 1,000,500 against
 * server 1,000,000 stores 500, so a later device reading of 1,002,500 yields server time
 * 1,002,000. The shift lasts across restarts because it lives in preferences, while the session
 * start is taken once per instance.
 */
package drug.vokrug.datetime.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.datetime.domain.IDateTimeRepository
import drug.vokrug.prefs.domain.IPrefsUseCases

@NetworkScope
class DateTimeRepository(
        private val prefsUseCases: IPrefsUseCases
) : IDateTimeRepository {

    /**
     * Fixed when the repository is built, so it marks when this instance came into being rather
     * than when it is read.
     */
    private val startSessionTime: Long

    init {
        startSessionTime = System.currentTimeMillis()
    }

    private fun getPrefsTimeShift(): Long {
        // Returns 0 when nothing has been stored yet, which every caller treats as "no shift
        // known".
        return prefsUseCases.get(TIME_SHIFT_PREFS_KEY, 0L)
    }

    private fun setPrefsTimeShift(shift: Long) {
        prefsUseCases.put(TIME_SHIFT_PREFS_KEY, shift)
    }

    override fun getServerTime(): Long {
        return System.currentTimeMillis() - getPrefsTimeShift()
    }

    override fun getSessionStartTime(): Long {
        return startSessionTime
    }

    override fun getStatTimeShift(): Long {
        // A zero shift is returned as zero instead of being offset, so the "not yet synced" case
        // stays distinguishable downstream.
        return if (getPrefsTimeShift() != 0L) {
            getPrefsTimeShift() - DRUG_VOKRUG_EPOCH_OFFSET
        } else {
            0
        }
    }

    override fun getTimeShift(): Long {
        return getPrefsTimeShift()
    }

    override fun setServerTime(serverTime: Long) {
        // Positive when the device clock runs ahead of the server, negative when it lags.
        setPrefsTimeShift(System.currentTimeMillis() - serverTime)
    }

    companion object {
        private const val TIME_SHIFT_PREFS_KEY = "SERVER_TIME_SHIFT"
        private const val DRUG_VOKRUG_EPOCH_OFFSET = 1253706421000
    }
}
