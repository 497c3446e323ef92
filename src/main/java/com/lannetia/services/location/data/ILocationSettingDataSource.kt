/*
 * Abstracts the settings check so callers depend only on LocationAvailableState for the given
 * request parameters.
 */
package com.lannetia.services.location.data

import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationRequestParams
import io.reactivex.rxjava3.core.Single

interface ILocationSettingDataSource {

    fun getLocationAvailable(requestParams: LocationRequestParams): Single<LocationAvailableState>
}
