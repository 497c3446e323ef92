/*
 * Wraps five authentication server commands (registration, login, starting phone verification,
 * checking a verification token and password recovery) as Maybe streams. Each method packs its
 * arguments into nested arrays in a fixed order and sends them through IServerDataSource.request
 * with a command id from the companion object. It then reads the returned ICollection by position
 * into an answer object. Any error in the request or the mapping becomes an answer with TIMEOUT
 * for DgvgCommandTimeoutException and ERROR otherwise. The class keeps no state besides the
 * injected server source and parser, so calls can be made in any order.
 */
package gs.kama.auth.data

import com.ralvilin.util.ICollection

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginErrorCode
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode
import drug.vokrug.auth.domain.VerificationCheckTokenResult
import drug.vokrug.auth.domain.PassRecoveryResult
import drug.vokrug.billing.Balance
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

/**
 * Uses the server source for every request, but uses the parser only to read the user record from
 * a finished login.
 */
class AuthServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val parser: IServerDataParser
) {

    fun register(
            phoneNumber: String,
            nick: String,
            city: String,
            language: String,
            regionCode: String,
            operatorCode: String,
            deviceId: String,
            yearOfBirth: Long,
            monthOfBirth: Long,
            dayOfBirth: Long,
            isMale: Boolean
    ): Maybe<RegistrationAnswer> {
        // The server reads parameters by position: the seven strings go in the first inner array,
        // the birth date parts in the second, and the gender flag last, so reordering any of them
        // changes their meaning.
        val params: Array<Any?> = arrayOf(
                arrayOf(phoneNumber, nick, city, language, regionCode, operatorCode, deviceId),
                arrayOf(yearOfBirth, monthOfBirth, dayOfBirth),
                isMale
        )
        return serverDataSource.request(REGISTRATION_COMMAND, params, true)
                .map {
                    // Matches the first response element, cast to Long, against each
                    // RegistrationCode. An unknown code gives null, and the answer then becomes
                    // ERROR instead of SUCCESS.
                    val code = RegistrationCode.values().find { code -> code.code == it[0] as Long }
                    return@map if (code != null) RegistrationAnswer(RequestResult.SUCCESS, code)
                    else RegistrationAnswer(RequestResult.ERROR, code)
                }
                .onErrorReturn {
                    // Unlike the other methods, registration does not pass the error to
                    // CrashCollector before turning it into an answer.
                    RegistrationAnswer(if (it is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR)
                }
    }

    fun login(
            authType: AuthType,
            authParams: Array<String>,
            deviceName: String,
            deviceModel: String,
            osVersion: String,
            userAgent: String,
            operatorCode: String,
            orderedHardwareIds: Array<String>,
            userInfo: Array<String>,
            capabilities: Array<Boolean>,
            refId: Long?
    ): Maybe<LoginAnswer> {
        // The device array puts userAgent second, before deviceModel, so it does not follow the
        // order of the method arguments.
        val params = mutableListOf<Any?>(
                authType.type,
                authParams,
                arrayOf(deviceName, userAgent, deviceModel, osVersion, operatorCode),
                orderedHardwareIds,
                userInfo,
                capabilities
        )
        // The request has six elements without refId and seven with it, so the server must tell
        // the two cases apart by length.
        if (refId != null) params.add(refId)
        return serverDataSource.request(LOGIN_COMMAND, params.toTypedArray(), true)
                .map { collection ->
                    val iterator = collection.iterator()

                    // The first element says whether login finished. False means the response
                    // carries at most an error code, not user data.
                    val finished = iterator.next() as Boolean
                    if (!finished) {
                        // The error code is read only if a second element exists. For example, a
                        // response of [false] gives code null, and so does a second Long that
                        // matches no LoginErrorCode.
                        LoginAnswer(
                                RequestResult.SUCCESS,
                                false,
                                code = if (iterator.hasNext()) LoginErrorCode.values().find { it.code == collection[1] as Long }
                                else null
                        )
                    } else {
                        // A finished response is read by index. Index 1 is the user record, 2 the
                        // balance, 3 at least six statistics values, 4 a Long, 5 an optional
                        // Boolean array, 6 an untyped value, 7 a String, and 8 a phone array whose
                        // first entry is used. A failed cast, a short statistics array or an empty
                        // phone array throws inside map and ends up as an ERROR answer.
                        @Suppress("UNCHECKED_CAST")
                        val userStatistics = collection[3] as Array<Long>
                        @Suppress("UNCHECKED_CAST")
                        val phones = collection[8] as Array<String>
                        @Suppress("UNCHECKED_CAST")
                        LoginAnswer(RequestResult.SUCCESS, finished, LoginInfo(
                                parser.parseExtendedUser(collection[1] as ICollection),
                                Balance(collection[2] as Array<Long>),
                                userStatistics[0],
                                userStatistics[1],
                                userStatistics[2],
                                userStatistics[3],
                                userStatistics[4],
                                userStatistics[5],
                                collection[4] as Long,
                                collection[5] as Array<Boolean>?,
                                collection[6],
                                collection[7] as String,
                                phones.first()
                        ))
                    }
                }
                .onErrorReturn {
                    // The error is logged first and only then replaced by an answer, so the
                    // subscriber never sees the exception itself.
                    CrashCollector.logException(it)
                    LoginAnswer(if (it is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR)
                }
    }

    fun initVerifyPhoneNumber(
            providerType: PhoneVerificationType,
            operationType: VerificationOperationType,
            phoneNumber: String,
            deviceId: String
    ): Maybe<InitPhoneVerificationAnswer> {
        // Provider and operation codes go in the first inner array; the phone number and device id
        // go in the second.
        val params: Array<Any?> = arrayOf(
                arrayOf(providerType.code, operationType.code),
                arrayOf(phoneNumber, deviceId)
        )
        return serverDataSource.request(INIT_PHONE_VERIFICATION, params, true)
                .map {
                    val iterator = it.iterator()
                    // An unknown result value still gives a SUCCESS answer, but with a null result
                    // code. The optional second element becomes the data string, or null if the
                    // response has only one element.
                    val resultValue = iterator.next() as Long
                    val resultCode = InitPhoneVerificationResultCode.values().find { code -> code.code == resultValue }
                    val data = if (iterator.hasNext()) iterator.next() as String else null
                    return@map InitPhoneVerificationAnswer(RequestResult.SUCCESS, resultCode, data)
                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    InitPhoneVerificationAnswer(if (it is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR)
                }
    }

    fun checkVerificationToken(
            providerType: PhoneVerificationType,
            token: String,
            phone: String,
            deviceId: String
    ): Maybe<VerificationCheckTokenAnswer> {
        // The first inner array holds the provider codes and the second holds the token, phone
        // number and device id.
        val params: Array<Any?> = arrayOf(
                arrayOf(providerType.code, providerType.code),
                arrayOf(token, phone, deviceId)
        )
        return serverDataSource.request(CHECK_VERIFICATION_TOKEN, params, true)
                .map {
                    // Reads the response the same way as initVerifyPhoneNumber: the first element
                    // is a Long result matched against VerificationCheckTokenResult, and an
                    // optional String follows.
                    val iterator = it.iterator()
                    val resultValue = iterator.next() as Long
                    val resultCode = VerificationCheckTokenResult.values().find { code -> code.code == resultValue }
                    val data = if (iterator.hasNext()) iterator.next() as String else null
                    return@map VerificationCheckTokenAnswer(RequestResult.SUCCESS, resultCode, data)
                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    VerificationCheckTokenAnswer(if (it is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR)
                }
    }

    fun passRecovery(
            phoneNumber: String,
            regionCode: String,
            deviceId: String
    ): Maybe<PassRecoveryAnswer> {
        // All three values go in one inner array, which is itself wrapped as the single request
        // parameter.
        val params: Array<Any?> = arrayOf(arrayOf(phoneNumber, regionCode, deviceId))
        return serverDataSource.request(PASS_RECOVERY, params, true)
                .map {
                    val iterator = it.iterator()
                    // An unmatched result value gives a null PassRecoveryResult inside a SUCCESS
                    // answer, and a missing second element gives null data.
                    val resultValue = iterator.next() as Long
                    val resultCode = PassRecoveryResult.values().find { code -> code.code == resultValue }
                    val data = if (iterator.hasNext()) iterator.next() as String else null
                    return@map PassRecoveryAnswer(RequestResult.SUCCESS, resultCode, data)
                }
                .onErrorReturn {
                    CrashCollector.logException(it)
                    PassRecoveryAnswer(if (it is DgvgCommandTimeoutException) RequestResult.TIMEOUT else RequestResult.ERROR)
                }
    }

    /**
     * These ids are the only thing that tells the shared request call which server command to run.
     */
    companion object {
        const val REGISTRATION_COMMAND = 1
        const val LOGIN_COMMAND = 2
        const val INIT_PHONE_VERIFICATION = 323
        const val CHECK_VERIFICATION_TOKEN = 236
        const val PASS_RECOVERY = 38
    }
}
