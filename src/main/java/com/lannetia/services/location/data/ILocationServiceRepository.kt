/*
 * Defines parameterless repository calls for one location, a settings availability check and
 * continuous updates.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface ILocationServiceRepository {

    fun getCurrentLocation(): Single<LocationState>
    fun getLocationAvailable(): Single<LocationAvailableState>
    fun getLocationUpdates(): Flowable<LocationState>
}
