/*
 * Stores the time of the last in-app update offer in preferences under a fixed key, reading 0 when
 * nothing has been stored yet.
 */
package com.lannetia.appupdates.data

import com.lannetia.appupdates.domain.IInAppUpdatesRepository
import drug.vokrug.prefs.domain.IPrefsUseCases

class InAppUpdatesRepositoryImpl(
    private val prefsUseCases: IPrefsUseCases
) : IInAppUpdatesRepository {

    private val lastUpdateRequestTimeKey = "InAppUpdatesLastUpdateOfferTime"

    override var lastUpdateOfferTimeMs: Long
        get() = prefsUseCases.get(lastUpdateRequestTimeKey, 0L)
        set(value) {
            prefsUseCases.put(lastUpdateRequestTimeKey, value)
        }
}
