/*
 * Creates the Play services pair of data sources: a fused location provider client wrapped for
 * location fetches, and a settings client wrapped for availability checks. Each call builds new
 * clients and wrappers. The pair order matches what LocationServiceUseCasesImpl reads as first and
 * second.
 */
package com.lannetia.services.location.domain

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.lannetia.services.location.data.GMSFusedLocationDataSource
import com.lannetia.services.location.data.GMSLocationSettingDataSource
import com.lannetia.services.location.data.ILocationDataSource
import com.lannetia.services.location.data.ILocationSettingDataSource

object LocationServicesDataSourcesProvider {
    fun getLocationServicesDataSources(context: Context): Pair<ILocationDataSource, ILocationSettingDataSource> =
        LocationServices.getFusedLocationProviderClient(context).let { fusedLocationProviderClient ->
            LocationServices.getSettingsClient(context).let { settingsClient ->
                Pair(
                    GMSFusedLocationDataSource(fusedLocationProviderClient),
                    GMSLocationSettingDataSource(settingsClient))
            }
        }
}
