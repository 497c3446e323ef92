/*
 * Sends a registration request to the auth server data source, spreading the user data over
 * separate named arguments. The Maybe from the data source is returned as is, so subscribers get
 * its answer directly.
 */
package gs.kama.auth.data

import io.reactivex.Maybe

import javax.inject.Inject

class RegistrationRepository @Inject constructor(
    private val serverDataSource: AuthServerDataSource
) {
    /**
     * Nick is sent as the name argument and isMale as gender. Phone, region, operator and device
     * values pass through without checks.
     */
    fun requestRegistration(
        phoneNumber: String,
        regionCode: String,
        operatorCode: String,
        deviceId: String,
        userData: RegistrationUserData
    ): Maybe<RegistrationAnswer> =
        serverDataSource.register(
            phoneNumber = phoneNumber,
            name = userData.nick,
            city = userData.city,
            language = userData.language,
            regionCode = regionCode,
            operatorCode = operatorCode,
            deviceId = deviceId,
            yearOfBirth = userData.yearOfBirth,
            monthOfBirth = userData.monthOfBirth,
            dayOfBirth = userData.dayOfBirth,
            gender = userData.isMale
        )
}
