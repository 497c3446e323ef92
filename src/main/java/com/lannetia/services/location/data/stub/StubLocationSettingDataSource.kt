/*
 * Settings source that always reports location as unavailable with no exception, so the repository
 * short-circuits to its provider-disabled state.
 */
package com.lannetia.services.location.data.stub

import com.lannetia.services.location.data.ILocationSettingDataSource
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams
import io.reactivex.rxjava3.core.Single

class StubLocationSettingDataSource : ILocationSettingDataSource {
    override fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState> {
        return LocationAvailableState(false).let { Single.just(it) }
    }

}
