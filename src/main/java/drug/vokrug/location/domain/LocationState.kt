/*
 * One item of the location stream: either a fix, or null with an error. It defaults to no error
 * and the fused provider type.
 */
package drug.vokrug.location.domain

import android.location.Location

data class LocationState(
    val location: Location?,
    val error: LocationError = LocationError.NO_ERROR,
    val type: LocationProviderTypes = LocationProviderTypes.FUSION_PROVIDER
)
