/*
 * Builds the location repository once per instance and forwards each use case to it unchanged.
 * Construction asks the core services whether mobile services are enabled. If so it uses the Play
 * services data sources; otherwise it uses the stubs, which make both location calls yield the
 * provider-disabled state. The same default LocationRequestParams go to the repository for all
 * later calls.
 */
package com.lannetia.services.location.domain

import android.content.Context
import com.lannetia.core.CoreServices
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.services.location.data.LocationServiceRepositoryImpl
import com.lannetia.services.location.data.stub.StubLocationDataSource
import com.lannetia.services.location.data.stub.StubLocationSettingDataSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class LocationServiceUseCasesImpl(context: Context) : ILocationServiceUseCases {
    private val servicesUseCases: ICoreServiceUseCases = CoreServices.getCoreServicesUseCases(context)
    /**
     * Evaluated during construction, so the mobile services check runs only once per instance and
     * later changes to that setting are not picked up.
     */
    private val repository = LocationRequestParams().let { requestParams ->
        if (servicesUseCases.isMobileServicesEnabled()) {
            LocationServicesDataSourcesProvider.getLocationServicesDataSources(context)
        } else {
            Pair(StubLocationDataSource(), StubLocationSettingDataSource())
        }.let { locationServicesDataSources ->
            LocationServiceRepositoryImpl(
                requestParams,
                locationServicesDataSources.first,
                locationServicesDataSources.second
            )
        }
    }


    override fun getCurrentLocation(): Single<LocationState> = repository.getCurrentLocation()

    override fun getLocationAvailable(): Single<LocationAvailableState> = repository.getLocationAvailable()

    override fun getLocationUpdates(): Flowable<LocationState> = repository.getLocationUpdates()
}
