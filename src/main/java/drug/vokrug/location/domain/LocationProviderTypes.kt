/*
 * Gives each provider kind a string name. The fused kind uses its own "fusion" name instead of a
 * LocationManager constant.
 */
package drug.vokrug.location.domain

import android.location.LocationManager

enum class LocationProviderTypes(val type: String) {
    GPS_PROVIDER(LocationManager.GPS_PROVIDER),
    NETWORK_PROVIDER(LocationManager.NETWORK_PROVIDER),
    FUSION_PROVIDER("fusion")
}
