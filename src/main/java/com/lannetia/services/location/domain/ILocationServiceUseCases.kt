/*
 * Public contract for location access: a one-shot fix, a stream of updates, and a settings
 * availability check.
 */
package com.lannetia.services.location.domain

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface ILocationServiceUseCases {
    fun getCurrentLocation(): Single<LocationState>
    fun getLocationUpdates(): Flowable<LocationState>
    fun getLocationAvailable(): Single<LocationAvailableState>
}
