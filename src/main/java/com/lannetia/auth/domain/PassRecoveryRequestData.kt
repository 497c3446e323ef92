/*
 * Immutable input for a password recovery request: phone, region, device details and ordered ids.
 */
package com.lannetia.auth.domain

data class PassRecoveryRequestData(
        val phoneNumber: String,
        val regionCode: String,
        val deviceId: String,
        val deviceInfo: DeviceInfoForSupport,
        val orderedIds: List<String>
) {
}
