/*
 * Location result: an optional location, an error code defaulting to NO_ERROR, and a provider
 * type.
 */
package com.lannetia.services.location.domain

import android.location.Location

data class LocationState(val location: Location? = null, val error: LocationError = LocationError.NO_ERROR, val type: LocationProviderTypes = LocationProviderTypes.FUSION_PROVIDER)
