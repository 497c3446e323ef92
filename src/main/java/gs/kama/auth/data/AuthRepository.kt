/*
 * Keeps authentication and onboarding session data in memory as RxJava processors and forwards
 * network requests to AuthServerDataSource. Each store method pushes a value into its processor,
 * and the matching getter returns that processor. Behavior processors replay the latest stored
 * value to each new subscriber and then emit every later one. Auth state is written to two
 * processors: one replays the latest state, and the other emits only to current subscribers.
 * Login, verification and password recovery calls return the data source's Maybe unchanged,
 * without storing the answer. destroy completes six of the processors.
 */
package gs.kama.auth.data

import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.LoginAnswer
import drug.vokrug.auth.domain.LoginInfo
import drug.vokrug.auth.domain.OnboardingState
import drug.vokrug.auth.domain.OnboardingStep
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.auth.domain.VerificationOperationType
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.LoginProcessState
import drug.vokrug.regions.data.RegionInfo

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class AuthRepository @Inject constructor(private val serverDataSource: AuthServerDataSource) : IDestroyable {


    /**
     * Replays the latest auth state to each new subscriber; getAuthState exposes it.
     */
    private val authStateProcessor = BehaviorProcessor.create<AuthState>()
    /**
     * Receives the same values as authStateProcessor but keeps none of them. For example, if state
     * A is stored before a subscriber joins, that subscriber sees nothing until the next store.
     */
    private val authStateErrorProcessor = PublishProcessor.create<AuthState>()
    private val authRegionInfoProcessor = BehaviorProcessor.create<RegionInfo>()
    private val authPhoneNumberInputProcessor = BehaviorProcessor.create<String>()
    private val authPasswordInputProcessor = BehaviorProcessor.create<String>()
    private val loginStateProcessor = BehaviorProcessor.create<LoginProcessState>()
    /**
     * Provider type and token travel as one Pair, so a stored token always arrives together with
     * its provider.
     */
    private val verificationTokenProcessor = BehaviorProcessor.create<Pair<PhoneVerificationType, String>>()
    private val incomingCallNumberPrefixProcessor = BehaviorProcessor.create<String>()
    private val loginInfoProcessor = BehaviorProcessor.create<LoginInfo>()
    /**
     * Verification start time in milliseconds, exactly as the caller passes it.
     */
    private val startVerificationTimeProcessor = BehaviorProcessor.create<Long>()
    private val verificationTargetProcessor = BehaviorProcessor.create<VerificationOperationType>()
    private val onboardingStepProcessor = BehaviorProcessor.create<OnboardingStep>()
    private val onboardingStateProcessor = BehaviorProcessor.create<OnboardingState>()


    //=============================================================================================
    //region  AuthState handling

    fun storeAuthState(authState: AuthState) {
        // The behavior processor is updated first. A subscriber to the error flow that reads
        // getAuthState inside its callback therefore already sees the new state.
        authStateProcessor.onNext(authState)
        authStateErrorProcessor.onNext(authState)
    }

    fun getAuthState(): Flowable<AuthState> {
        return authStateProcessor
    }

    fun getAuthErrorStateFlow(): Flowable<AuthState> {
        return authStateErrorProcessor
    }

    override fun destroy() {
        // After completion, a BehaviorProcessor ignores later onNext calls. New subscribers then
        // receive only the completion, not the last value.
        authStateProcessor.onComplete()
        authRegionInfoProcessor.onComplete()
        authPhoneNumberInputProcessor.onComplete()
        authPasswordInputProcessor.onComplete()
        loginStateProcessor.onComplete()
        loginInfoProcessor.onComplete()
    }
    //endregion

    //=============================================================================================
    //region Auth data (region, phone, password)

    fun storeCurrentPhoneNumberInput(number: String){
        authPhoneNumberInputProcessor.onNext(number)
    }

    fun storeCurrentRegionChoice(region: RegionInfo) {
        authRegionInfoProcessor.onNext(region)
    }

    fun storeCurrentPasswordInput(password: String) {
        authPasswordInputProcessor.onNext(password)
    }

    fun getCurrentPhoneInputFlow(): Flowable<String> {
        return authPhoneNumberInputProcessor
    }

    fun getCurrentRegionInfoFlow(): Flowable<RegionInfo> {
        return authRegionInfoProcessor
    }

    fun regionSelected(): Boolean {
        // True once any region has been stored, because nothing here clears the value. After
        // destroy completes this processor, hasValue reports false.
        return authRegionInfoProcessor.hasValue()
    }

    fun getCurrentPasswordInputFlow(): Flowable<String> {
        return authPasswordInputProcessor
    }
    //endregion

    //=============================================================================================
    //region Login process handling

    fun storeLoginState(state: LoginProcessState) {
        loginStateProcessor.onNext(state)
    }

    /**
     * Unlike the other getters, this one returns the processor typed as BehaviorProcessor, so
     * callers can also read value or push states through it.
     */
    fun getLoginStateFlow(): BehaviorProcessor<LoginProcessState>  {
        return loginStateProcessor
    }
    //endregion

    //=============================================================================================
    //region Login request handling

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
            // Arguments are passed on in the same order. The answer is not recorded here;
            // updateLoginInfo is the separate path for storing login info.
            return serverDataSource.login(
                    authType,
                    authParams,
                    deviceName,
                    deviceModel,
                    osVersion,
                    userAgent,
                    operatorCode,
                    orderedHardwareIds,
                    userInfo,
                    capabilities,
                    refId
            )
    }

    fun updateLoginInfo(loginInfo: LoginInfo) {
        loginInfoProcessor.onNext(loginInfo)
    }

    fun getLoginInfoFlow(): Flowable<LoginInfo> {
        return loginInfoProcessor
    }
    //endregion


    //=============================================================================================
    //region Incoming Call prefix digits

    fun storeIncomingCallPrefix(prefix: String) {
        incomingCallNumberPrefixProcessor.onNext(prefix)
    }

    fun getIncomingCallPrefixFlow(): Flowable<String> {
        return incomingCallNumberPrefixProcessor
    }
    //endregion

    //=============================================================================================
    //region Phone verification

    fun storeVerificationToken(providerType: PhoneVerificationType, token: String) {
        // Kotlin's infix to builds the Pair with the provider type first and the token second.
        verificationTokenProcessor.onNext(providerType to token)
    }

    fun getVerificationTokenFlow(): Flowable<Pair<PhoneVerificationType, String>> {
        return verificationTokenProcessor
    }

    fun initVerification(
            providerType: PhoneVerificationType,
            operationType: VerificationOperationType,
            phoneNumber: String,
            deviceId: String
    ): Maybe<InitPhoneVerificationAnswer> {
            // The data source's Maybe is returned as is, and nothing in this repository caches the
            // answer.
            return serverDataSource.initVerifyPhoneNumber(providerType, operationType, phoneNumber, deviceId)
    }

    fun checkVerificationToken(
            providerType: PhoneVerificationType,
            token: String,
            phone: String,
            deviceId: String
    ): Maybe<VerificationCheckTokenAnswer> {
            return serverDataSource.checkVerificationToken(providerType, token, phone, deviceId)
    }

    fun passRecovery(phoneNumber: String, regionCode: String, deviceId: String): Maybe<PassRecoveryAnswer> {
        return serverDataSource.passRecovery(phoneNumber, regionCode, deviceId)
    }

    fun storeVerificationStartTime(timeMillis: Long) {
        startVerificationTimeProcessor.onNext(timeMillis)
    }

    fun getVerificationStartTimeFlow(): Flowable<Long> {
        return startVerificationTimeProcessor
    }

    fun setVerificationTarget(operationType: VerificationOperationType ) {
        verificationTargetProcessor.onNext(operationType)
    }

    fun getVerificationTargetFlow(): Flowable<VerificationOperationType> {
        return verificationTargetProcessor
    }

    fun getVerificationTarget(): VerificationOperationType? {
        // Synchronous read of the latest target, or null before setVerificationTarget has ever
        // been called.
        return verificationTargetProcessor.value
    }

    //endregion

    //=============================================================================================
    //region Onboarding

    fun storeOnboardingState(state: OnboardingState) {
        onboardingStateProcessor.onNext(state)
    }

    fun storeOnboardingStep(onboardingStep: OnboardingStep) {
        onboardingStepProcessor.onNext(onboardingStep)
    }

    fun getOnboardingStepFlow(): Flowable<OnboardingStep> {
        return onboardingStepProcessor
    }

    fun getOnboardingStateFlow(): Flowable<OnboardingState> {
        return onboardingStateProcessor
    }

    fun getOnboardingState(): OnboardingState? {
        // Synchronous read of the latest onboarding state, or null until storeOnboardingState has
        // been called.
        return onboardingStateProcessor.value
    }
    //endregion
}
