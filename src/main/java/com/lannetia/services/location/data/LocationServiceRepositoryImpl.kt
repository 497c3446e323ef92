/*
 * Gates every location request on a settings check. The availability Single from the setting data
 * source is observed on a private single-thread scheduler. It then either forwards to the location
 * data source or is replaced by a fixed provider-disabled state. Each subscription to either
 * location method runs a fresh settings check first.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationRequestParams
import com.lannetia.services.location.domain.LocationState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

internal class LocationServiceRepositoryImpl(
    private val requestParams: LocationRequestParams,
    private val locationDataSource: ILocationDataSource,
    private val settingDataSource: ILocationSettingDataSource
) : ILocationServiceRepository {
    private val onErrorState = LocationState(error = LocationError.LOCATION_PROVIDER_DISABLED)
    /**
     * One dedicated thread per repository instance, so the flatMap branches of both methods run
     * one after another on it.
     */
    private val singleThreadScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun getCurrentLocation(): Single<LocationState> = getLocationAvailable().observeOn(singleThreadScheduler)
        .flatMap { available ->
            if (available.available) {
                // toSingle() turns an empty Maybe into a NoSuchElementException error rather than
                // a state.
                locationDataSource.getCurrentLocation(requestParams, requestParams.timeoutMs).toSingle()
            } else {
                onErrorState.let { Single.just(it) }
            }
        }

    override fun getLocationUpdates(): Flowable<LocationState> = getLocationAvailable().observeOn(singleThreadScheduler)
        .flatMapPublisher { available ->
            if (available.available) {
                locationDataSource.getLocationUpdates(requestParams)
            } else {
                // When settings report unavailable, the updates stream emits just this one state
                // and completes; the exception in LocationAvailableState is dropped.
                onErrorState.let { Flowable.just(it) }
            }
        }

    override fun getLocationAvailable(): Single<LocationAvailableState> = settingDataSource.getLocationAvailable(requestParams)
}
