/*
 * Persists the last update-offer time, in milliseconds, for cooldown checks.
 */
package com.lannetia.appupdates.domain

interface IInAppUpdatesRepository {
    var lastUpdateOfferTimeMs: Long
}
