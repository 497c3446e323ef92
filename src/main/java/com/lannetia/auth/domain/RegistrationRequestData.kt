/*
 * Immutable input for a registration request, with the recovery fields plus an operator code and
 * the user's registration data.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.RegistrationUserData

data class RegistrationRequestData(
        val phoneNumber: String,
        val regionCode: String,
        val operatorCode: String,
        val deviceId: String,
        val userData: RegistrationUserData,
        val deviceInfo: DeviceInfoForSupport,
        val orderedIds: List<String>
) {

}
