package com.lannetia.auth.data

import com.google.android.play.core.appupdate.a_2
import com.lannetia.auth.domain.LoginRequestData
import com.lannetia.auth.domain.PassRecoveryRequestData
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.AuthData
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.LoginProcessState
import drug.vokrug.regions.data.RegionInfo
import java.util.Objects
import vm.b
import vm.e_2
import yl.h

/**
 * Keeps the in-memory authorization state for one network scope and forwards server calls to
 * serverDataSource.
 */
@NetworkScope
class AuthRepository(private val serverDataSource: AuthServerDataSource) : IDestroyable {

    private val authStateProcessor: b<AuthState> = a_2.s<AuthState>("create(...)")
    private val authStateErrorProcessor: e_2<AuthState> = j4.a_2.B<AuthState>("create(...)")

    private val authRegionInfoProcessor: b<RegionInfo> = a_2.s<RegionInfo>("create(...)")

    private val authPhoneNumberInputProcessor: b<String> = a_2.s<String>("create(...)")
    private val authPasswordInputProcessor: b<String> = a_2.s<String>("create(...)")

    private val loginStateProcessor: b<LoginProcessState> = a_2.s<LoginProcessState>("create(...)")
    private val verificationTokenProcessor: b<Pair<PhoneVerificationType, String>> = a_2.s<Pair<PhoneVerificationType, String>>("create(...)")
    private val incomingCallNumberPrefixProcessor: b<String> = a_2.s<String>("create(...)")

    private val loginInfoProcessor: b<LoginInfo> = a_2.s<LoginInfo>("create(...)")
    private val startVerificationTimeProcessor: b<Long> = a_2.s<Long>("create(...)")
    private val verificationTargetProcessor: b<VerificationOperationType> = a_2.s<VerificationOperationType>("create(...)")
    private val lastAuthDataProcessor: b<AuthData> = a_2.s<AuthData>("create(...)")

    /**
     * Completes only the state, region, phone, password, login-state and login-info streams. The
     * error, verification, prefix, start-time, target and last-auth streams stay open.
     */
    override fun destroy() {
        authStateProcessor.onComplete()
        authRegionInfoProcessor.onComplete()
        authPhoneNumberInputProcessor.onComplete()
        authPasswordInputProcessor.onComplete()
        loginStateProcessor.onComplete()
        loginInfoProcessor.onComplete()
    }

    val authErrorStateFlow: h<AuthState> get() = authStateErrorProcessor
    /**
     * Every state goes to both streams, main first, so authErrorStateFlow subscribers see all
     * states, not only failures.
     */
    fun storeAuthState(authState: AuthState) {
        authStateProcessor.onNext(authState)
        authStateErrorProcessor.onNext(authState)
    }

    val authStateFlow: h<AuthState> get() = authStateProcessor

    fun storeCurrentRegionChoice(region: RegionInfo) {
        authRegionInfoProcessor.onNext(region)
    }

    val currentRegionInfoFlow: h<RegionInfo> get() = authRegionInfoProcessor

    fun storeCurrentPhoneNumberInput(number: String) {
        authPhoneNumberInputProcessor.onNext(number)
    }

    val currentPhoneInputFlow: h<String> get() = authPhoneNumberInputProcessor

    fun storeCurrentPasswordInput(password: String) {
        authPasswordInputProcessor.onNext(password)
    }

    val currentPasswordInputFlow: h<String> get() = authPasswordInputProcessor

    fun storeLoginState(state: LoginProcessState) {
        loginStateProcessor.onNext(state)
    }

    val loginStateFlow: b<LoginProcessState> get() = loginStateProcessor

    fun updateLoginInfo(loginInfo: LoginInfo) {
        loginInfoProcessor.onNext(loginInfo)
    }

    val loginInfoFlow: h<LoginInfo> get() = loginInfoProcessor

    /**
     * Forwards straight to the server; nothing is stored here, so callers must record results
     * themselves, for example with storeIncomingCallPrefix.
     */
    fun initVerification(providerType: PhoneVerificationType, operationType: VerificationOperationType, phoneNumber: String, deviceId: String) =
        serverDataSource.initVerifyPhoneNumber(providerType, operationType, phoneNumber, deviceId)

    fun checkVerificationToken(providerType: PhoneVerificationType, token: String, phone: String, deviceId: String) =
        serverDataSource.checkVerificationToken(providerType, token, phone, deviceId)

    /**
     * The provider type travels with the token so subscribers can tell which verification method
     * produced it.
     */
    fun storeVerificationToken(providerType: PhoneVerificationType, token: String) {
        Objects.toString(providerType)
        verificationTokenProcessor.onNext(Pair(providerType, token))
    }

    val verificationTokenFlow: h<Pair<PhoneVerificationType, String>> get() = verificationTokenProcessor

    fun storeIncomingCallPrefix(prefix: String) {
        incomingCallNumberPrefixProcessor.onNext(prefix)
    }

    val incomingCallPrefixFlow: h<String> get() = incomingCallNumberPrefixProcessor

    /**
     * Stored in milliseconds.
     */
    fun storeVerificationStartTime(timeMillis: Long) {
        startVerificationTimeProcessor.onNext(timeMillis)
    }

    val verificationStartTimeFlow: h<Long> get() = startVerificationTimeProcessor

    fun setVerificationTarget(operationType: VerificationOperationType) {
        verificationTargetProcessor.onNext(operationType)
    }

    val verificationTargetFlow: h<VerificationOperationType> get() = verificationTargetProcessor

    /**
     * Nullable, so callers must handle the case where no target was set.
     */
    fun getVerificationTarget(): VerificationOperationType? = verificationTargetProcessor.n0()

    /**
     * Pushes empty strings instead of completing the streams, so subscribers keep listening and
     * receive "" for password and phone.
     */
    fun clearLastAuth() {
        authPasswordInputProcessor.onNext("")
        authPhoneNumberInputProcessor.onNext("")
    }

    fun regionSelected() = authRegionInfoProcessor.p0()

    fun login(data: LoginRequestData) =
        serverDataSource.login(data)

    fun passRecovery(data: PassRecoveryRequestData) =
        serverDataSource.passRecovery(data)

    /**
     * Nullable, so callers must handle the case where no data was stored.
     */
    val lastAuthData: AuthData?
        get() = lastAuthDataProcessor.n0()

    fun storeAuthData(authData: AuthData) {
        lastAuthDataProcessor.onNext(authData)
    }
}
