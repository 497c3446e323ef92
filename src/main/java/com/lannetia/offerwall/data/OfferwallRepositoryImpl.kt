/*
 * Stores one timestamp in the user's preferences, so callers can read when a notice was last shown
 * and record a new time.
 */
package com.lannetia.offerwall.data

import com.lannetia.offerwall.domain.IOfferwallRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.prefs.domain.IPrefsUseCases

@UserScope
class OfferwallRepositoryImpl(
        private val prefsDataSource: IPrefsUseCases
) : IOfferwallRepository {

    companion object {
        private const val PREFERENCE_NAME = "offerwall_last_notice_on_exit"
    }

    override fun getLastNoticeTime(): Long {
        // Returns 0 when no value has been stored yet.
        return prefsDataSource[PREFERENCE_NAME, 0L]
    }

    override fun storeNoticeTime(timeMillis: Long) {
        prefsDataSource.put(PREFERENCE_NAME, timeMillis)
    }
}
