/*
 * Provider kinds paired with string identifiers; LocationState defaults to FUSION_PROVIDER.
 */
package com.lannetia.services.location.domain

enum class LocationProviderTypes(val type: String) {
    GPS_PROVIDER("gps"),
    NETWORK_PROVIDER("network"),
    FUSION_PROVIDER("fusion")
}
