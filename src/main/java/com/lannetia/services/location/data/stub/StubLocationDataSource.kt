/*
 * Placeholder location source that answers every call at once with the same
 * LOCATION_MANAGER_UNAVAILABLE state, ignoring the request parameters and timeout.
 */
package com.lannetia.services.location.data.stub

import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

class StubLocationDataSource : ILocationDataSource {

    private val locationState = LocationState(error = LocationError.LOCATION_MANAGER_UNAVAILABLE)

    override fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState> {
        return Maybe.just(locationState)
    }

    override fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState> {
        // The updates stream emits that single state and then completes, so subscribers get no
        // further values.
        return Flowable.just(locationState)
    }
}
