/*
 * Keeps the in-memory state of the login and phone-verification flow, and passes login,
 * password-recovery and verification requests straight to AuthServerDataSource. Each piece of
 * state lives in an RxJava processor: a store or set method pushes a value, and a matching getter
 * exposes the same processor as a Flowable. Screens therefore write and observe the same shared
 * instance. Behavior processors replay their latest value to new subscribers, and a few are also
 * read synchronously through value or hasValue(). Auth state is also sent to a publish processor
 * with no replay. destroy() completes the auth-state, region, input, login-state and login-info
 * processors, ending those streams.
 */
package com.lannetia.auth.data

import io.reactivex.processors.BehaviorProcessor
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
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

@NetworkScope
class AuthRepository(private val serverDataSource: AuthServerDataSource) : IDestroyable {

    /**
     * Replays the latest auth state to each new subscriber, and holds nothing until storeAuthState
     * is first called.
     */
    private val authStateProcessor: BehaviorProcessor<AuthState> = BehaviorProcessor.create<AuthState>()
    /**
     * Has no replay, so a subscriber gets only the states stored after it subscribed.
     */
    private val authStateErrorProcessor: PublishProcessor<AuthState> = PublishProcessor.create<AuthState>()

    private val authRegionInfoProcessor: BehaviorProcessor<RegionInfo> = BehaviorProcessor.create<RegionInfo>()

    private val authPhoneNumberInputProcessor: BehaviorProcessor<String> = BehaviorProcessor.create<String>()
    private val authPasswordInputProcessor: BehaviorProcessor<String> = BehaviorProcessor.create<String>()

    private val loginStateProcessor: BehaviorProcessor<LoginProcessState> = BehaviorProcessor.create<LoginProcessState>()
    /**
     * Latest verification token, paired with the provider type it came from.
     */
    private val verificationTokenProcessor: BehaviorProcessor<Pair<PhoneVerificationType, String>> = BehaviorProcessor.create<Pair<PhoneVerificationType, String>>()
    private val incomingCallNumberPrefixProcessor: BehaviorProcessor<String> = BehaviorProcessor.create<String>()

    private val loginInfoProcessor: BehaviorProcessor<LoginInfo> = BehaviorProcessor.create<LoginInfo>()
    /**
     * Start time of the current verification, in milliseconds as the caller passes it.
     */
    private val startVerificationTimeProcessor: BehaviorProcessor<Long> = BehaviorProcessor.create<Long>()
    private val verificationTargetProcessor: BehaviorProcessor<VerificationOperationType> = BehaviorProcessor.create<VerificationOperationType>()
    private val lastAuthDataProcessor: BehaviorProcessor<AuthData> = BehaviorProcessor.create<AuthData>()

    /**
     * Subscribers to the completed processors receive onComplete, and later onNext calls on those
     * processors are ignored.
     */
    override fun destroy() {
        authStateProcessor.onComplete()
        authRegionInfoProcessor.onComplete()
        authPhoneNumberInputProcessor.onComplete()
        authPasswordInputProcessor.onComplete()
        loginStateProcessor.onComplete()
        loginInfoProcessor.onComplete()
    }

    val authErrorStateFlow: Flowable<AuthState> get() = authStateErrorProcessor
    /**
     * Sends one state to both streams: the replaying one for late subscribers and the error stream
     * that only current subscribers receive.
     */
    fun storeAuthState(authState: AuthState) {
        authStateProcessor.onNext(authState)
        authStateErrorProcessor.onNext(authState)
    }

    val authStateFlow: Flowable<AuthState> get() = authStateProcessor

    fun storeCurrentRegionChoice(region: RegionInfo) {
        authRegionInfoProcessor.onNext(region)
    }

    val currentRegionInfoFlow: Flowable<RegionInfo> get() = authRegionInfoProcessor

    fun storeCurrentPhoneNumberInput(number: String) {
        authPhoneNumberInputProcessor.onNext(number)
    }

    val currentPhoneInputFlow: Flowable<String> get() = authPhoneNumberInputProcessor

    fun storeCurrentPasswordInput(password: String) {
        authPasswordInputProcessor.onNext(password)
    }

    val currentPasswordInputFlow: Flowable<String> get() = authPasswordInputProcessor

    fun storeLoginState(state: LoginProcessState) {
        loginStateProcessor.onNext(state)
    }

    /**
     * Returns the processor itself rather than a Flowable view, so holders can read its current
     * value directly.
     */
    val loginStateFlow: BehaviorProcessor<LoginProcessState> get() = loginStateProcessor

    fun updateLoginInfo(loginInfo: LoginInfo) {
        loginInfoProcessor.onNext(loginInfo)
    }

    val loginInfoFlow: Flowable<LoginInfo> get() = loginInfoProcessor

    /**
     * Delegates to the server data source and returns its result unchanged; nothing is stored
     * here.
     */
    fun initVerification(providerType: PhoneVerificationType, operationType: VerificationOperationType, phoneNumber: String, deviceId: String) =
        serverDataSource.initVerifyPhoneNumber(providerType, operationType, phoneNumber, deviceId)

    fun checkVerificationToken(providerType: PhoneVerificationType, token: String, phone: String, deviceId: String) =
        serverDataSource.checkVerificationToken(providerType, token, phone, deviceId)

    /**
     * A later call replaces the pair that new subscribers receive.
     */
    fun storeVerificationToken(providerType: PhoneVerificationType, token: String) {
        Objects.toString(providerType)
        verificationTokenProcessor.onNext(Pair(providerType, token))
    }

    val verificationTokenFlow: Flowable<Pair<PhoneVerificationType, String>> get() = verificationTokenProcessor

    fun storeIncomingCallPrefix(prefix: String) {
        incomingCallNumberPrefixProcessor.onNext(prefix)
    }

    val incomingCallPrefixFlow: Flowable<String> get() = incomingCallNumberPrefixProcessor

    fun storeVerificationStartTime(timeMillis: Long) {
        startVerificationTimeProcessor.onNext(timeMillis)
    }

    val verificationStartTimeFlow: Flowable<Long> get() = startVerificationTimeProcessor

    fun setVerificationTarget(operationType: VerificationOperationType) {
        verificationTargetProcessor.onNext(operationType)
    }

    val verificationTargetFlow: Flowable<VerificationOperationType> get() = verificationTargetProcessor

    /**
     * Null until setVerificationTarget has first been called.
     */
    fun getVerificationTarget(): VerificationOperationType? = verificationTargetProcessor.value

    /**
     * Pushes empty strings rather than clearing the processors, so input subscribers see an empty
     * password and phone number.
     */
    fun clearLastAuth() {
        authPasswordInputProcessor.onNext("")
        authPhoneNumberInputProcessor.onNext("")
    }

    /**
     * True once storeCurrentRegionChoice has pushed a region.
     */
    fun regionSelected() = authRegionInfoProcessor.hasValue()

    /**
     * Both calls only forward the request data to the server data source.
     */
    fun login(data: LoginRequestData) =
        serverDataSource.login(data)

    fun passRecovery(data: PassRecoveryRequestData) =
        serverDataSource.passRecovery(data)

    /**
     * Null until storeAuthData is first called, and otherwise the most recently stored data.
     */
    val lastAuthData: AuthData?
        get() = lastAuthDataProcessor.value

    fun storeAuthData(authData: AuthData) {
        lastAuthDataProcessor.onNext(authData)
    }
}
