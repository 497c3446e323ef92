/*
 * Declares the location source: a one-shot fix bounded by a timeout as a Maybe, and an open-ended
 * update stream as a Flowable.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

interface ILocationDataSource {

    fun getCurrentLocation(requestParams: LocationRequestParams, timeoutMs: Long): Maybe<LocationState>
    fun getLocationUpdates(requestParams: LocationRequestParams): Flowable<LocationState>
}
