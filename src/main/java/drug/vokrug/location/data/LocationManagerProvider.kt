/*
 * Creates the Play services fused location client and settings client from one Context, so each
 * can be injected on its own. The settings client is asserted non-null, so construction throws if
 * it is null.
 */
package drug.vokrug.location.data

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import javax.inject.Inject

class LocationManagerProvider @Inject constructor(context: Context) {

    val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)!!
}
