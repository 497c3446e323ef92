/*
 * Sends five authentication commands (registration, login, phone verification start, verification
 * token check and password recovery) through IServerDataSource as nested positional arrays, and
 * maps each raw positional reply into a typed answer. Except for login, the first reply element is
 * a Long code looked up in a domain enum, and an unmatched code becomes null instead of failing.
 * Any stream error, including a failed cast inside a mapping block, goes to logAndConvertToAnswer,
 * which produces an answer carrying the RequestResult derived from the throwable and no payload.
 * The class keeps no state beyond its two injected dependencies.
 */
package com.lannetia.auth.data

import com.lannetia.auth.domain.LoginRequestData
import com.lannetia.auth.domain.PassRecoveryRequestData
import com.lannetia.auth.domain.RegistrationRequestData
import com.ralvilin.util.ICollection
import drug.vokrug.DistributionFlavor
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.ServerDataUtils
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginErrorCode
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.billing.Balance
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getDistributionFlavor
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult
import kotlin.reflect.safeCast

@NetworkScope
class AuthServerDataSource(
        private val serverDataSource: IServerDataSource,
        private val parser: IServerDataParser
) {

    /**
     * Shared error path for every request: logs the throwable, turns it into a RequestResult with
     * toRequestResult, and lets each caller build its own empty answer around that result.
     */
    private fun <T: Any> logAndConvertToAnswer(error: Throwable, mapper: (requestResult: RequestResult) -> T): T {
        CrashCollector.logException(error)
        return mapper(error.toRequestResult())
    }

    /**
     * Command 1 sends five positional groups: identity strings, a year-month-day triple, the
     * isMale flag, five device fields and the ordered ids. If the first reply element is not a
     * Long, the cast throws and the caller gets RegistrationAnswer with a null code.
     */
    fun register(data: RegistrationRequestData) = serverDataSource.request(
            1, arrayOf(arrayOf(data.phoneNumber, data.userData.nick, data.userData.city, data.userData.language, data.regionCode, data.operatorCode, data.deviceId), arrayOf(data.userData.yearOfBirth, data.userData.monthOfBirth, data.userData.dayOfBirth), data.userData.isMale, arrayOf(data.deviceInfo.deviceName, data.deviceInfo.userAgent, data.deviceInfo.deviceModel, data.deviceInfo.osVersion, data.deviceInfo.operatorCode), data.orderedIds.toTypedArray()), true
    ).map { rawData ->
        val code = rawData[0] as Long
        val registrationCode = RegistrationCode.entries.firstOrNull { it.code == code }
        // an unknown response code is reported as an error
        RegistrationAnswer(if (registrationCode != null) RequestResult.SUCCESS else RequestResult.ERROR, registrationCode)
    }.onErrorReturn { logAndConvertToAnswer(it) { result -> RegistrationAnswer(result, null) } }

    /**
     * The list is spread into a flat array, so each entry becomes its own top-level element. The
     * last entry holds the enabled A/B tests, queried with whether the distribution flavor
     * resolves to MARKET.
     */
    fun login(data: LoginRequestData) = serverDataSource.request(
            2, arrayOf(*listOf(data.authType.type, data.authParams.toTypedArray(), arrayOf(data.deviceInfo.deviceName, data.deviceInfo.userAgent, data.deviceInfo.deviceModel, data.deviceInfo.osVersion, data.deviceInfo.operatorCode), data.orderedHardwareIds.toTypedArray(), data.userInfo.toTypedArray(), data.capabilities.toTypedArray(), data.refId, arrayOf(data.versionCode, data.personalConfigVersion), AbTest.getEnabledAbTests(getDistributionFlavor("market") == DistributionFlavor.MARKET)).toTypedArray()), true
    ).map { rawData ->
        val iterator = rawData.iterator()
        val success = iterator.next() as Boolean
        // The iterator has already consumed element 0, so hasNext guarantees that index 1 exists.
        // For example, the reply [false, 5] looks up LoginErrorCode 5, while [false] gives a null
        // error code.
        val errorCode = if (!success && iterator.hasNext()) {
            val code = rawData[1] as Long
            LoginErrorCode.entries.firstOrNull { it.code == code }
        } else null
        // A successful reply is read by position: 1 user, 2 balance, 3 six longs, 4 a long, 5
        // optional booleans, 6 passed through untyped, 7 a string, 8 strings of which only the
        // first is kept, 9 A/B codes, and 13 the extra pair.
        val loginInfo = if (success) {
            // safeCast yields null when the element is absent or not an array, so the value falls
            // back to an empty array.
            val longParams = Array<Any>::class.safeCast(rawData.getOrNull(3)) as Array<Long>? ?: emptyArray()
            val stringParams = Array<Any>::class.safeCast(rawData.getOrNull(8)) as Array<String>? ?: emptyArray()
            val abTestCodes = Array<Any>::class.safeCast(rawData.getOrNull(9)) as Array<Long>? ?: emptyArray()
            // Codes with no matching AbTest.Active entry are dropped, and repeated codes collapse
            // into a single set entry.
            val activeAbTests = abTestCodes.mapNotNull { code ->
                AbTest.Active.entries.firstOrNull { code == it.code }
            }.toSet()
            // element 13 holds an optional string followed by an optional number
            val extraIterator = (rawData[13] as ICollection).iterator()
            val extraName = ServerDataUtils.optionalNext(extraIterator, "")
            val extraValue = ServerDataUtils.optionalNext(extraIterator, 0L)
            val user = parser.parseExtendedUser(rawData[1] as ICollection)
            val balanceData = Array<Any>::class.safeCast(rawData.getOrNull(2)) as Array<Long>? ?: emptyArray()
            LoginInfo(
                    user,
                    Balance(balanceData),
                    longParams[0],
                    longParams[1],
                    longParams[2],
                    longParams[3],
                    longParams[4],
                    longParams[5],
                    rawData[4] as Long,
                    Array<Any>::class.safeCast(rawData.getOrNull(5)) as Array<Boolean>?,
                    rawData[6],
                    rawData[7] as String,
                    stringParams.firstOrNull(),
                    activeAbTests,
                    Pair(extraName, extraValue)
            )
        } else null
        // SUCCESS only means the exchange completed; whether the server accepted the login is
        // carried by the success flag.
        LoginAnswer(RequestResult.SUCCESS, success, loginInfo, errorCode)
    }.onErrorReturn { logAndConvertToAnswer(it) { result -> LoginAnswer(result, false, null, null) } }

    /**
     * Command 323 sends the provider and operation codes, followed by the phone number and device
     * id. The reply is a code plus an optional message.
     */
    fun initVerifyPhoneNumber(providerType: PhoneVerificationType, operationType: VerificationOperationType, phoneNumber: String, deviceId: String) = serverDataSource.request(
            323, arrayOf(arrayOf(providerType.code, operationType.code), arrayOf(phoneNumber, deviceId)), true
    ).map { data ->
        val iterator = data.iterator()
        val code = iterator.next() as Long
        val resultCode = InitPhoneVerificationResultCode.entries.firstOrNull { it.code == code }
        val message = if (iterator.hasNext()) iterator.next() as String else null
        InitPhoneVerificationAnswer(RequestResult.SUCCESS, resultCode, message)
    }.onErrorReturn { logAndConvertToAnswer(it) { result -> InitPhoneVerificationAnswer(result, null, null) } }

    /**
     * Command 236 sends the provider code in both slots of the first group, followed by the token,
     * phone and device id.
     */
    fun checkVerificationToken(providerType: PhoneVerificationType, token: String, phone: String, deviceId: String) = serverDataSource.request(
            236, arrayOf(arrayOf(providerType.code, providerType.code), arrayOf(token, phone, deviceId)), true
    ).map { data ->
        val iterator = data.iterator()
        val code = iterator.next() as Long
        val result = VerificationCheckTokenResult.entries.firstOrNull { it.code == code }
        val message = if (iterator.hasNext()) iterator.next() as String else null
        VerificationCheckTokenAnswer(RequestResult.SUCCESS, result, message)
    }.onErrorReturn { logAndConvertToAnswer(it) { result -> VerificationCheckTokenAnswer(result, null, null) } }

    /**
     * Command 38 reuses the registration layout, with null and false in the birth-date and sex
     * slots.
     */
    fun passRecovery(passRecoveryData: PassRecoveryRequestData) = serverDataSource.request(
            38, arrayOf(arrayOf(passRecoveryData.phoneNumber, passRecoveryData.regionCode, passRecoveryData.deviceId), null, false, arrayOf(passRecoveryData.deviceInfo.deviceName, passRecoveryData.deviceInfo.userAgent, passRecoveryData.deviceInfo.deviceModel, passRecoveryData.deviceInfo.osVersion, passRecoveryData.deviceInfo.operatorCode), passRecoveryData.orderedIds.toTypedArray()), true
    ).map { data ->
        val iterator = data.iterator()
        val code = iterator.next() as Long
        // An unknown code gives a null result while still reporting SUCCESS, so callers must check
        // the result for null.
        val result = PassRecoveryResult.entries.firstOrNull { it.code == code }
        val message = if (iterator.hasNext()) iterator.next() as String else null
        PassRecoveryAnswer(RequestResult.SUCCESS, result, message)
    }.onErrorReturn { logAndConvertToAnswer(it) { result -> PassRecoveryAnswer(result, null, null) } }
}
