/*
 * Contract for phone-based and typed login, registration, password recovery and phone
 * verification, with most state exposed as RxJava Flowables. Setters such as
 * setCurrentPhoneNumberInput, setCurrentPasswordInput and setCurrentRegionCode take user input,
 * while Flowables publish input, region, validity and error values. login and retryPhoneLogin
 * return Maybe, so a call may complete without emitting a LoginAnswer.
 */
package drug.vokrug.auth.domain

import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.login.LoginProcessState
import io.reactivex.Maybe
import io.reactivex.Flowable

interface IAuthUseCases {

	fun getPhoneAuthParams(): Maybe<PhoneAuthData>

	fun getAuthState(): Flowable<AuthState>
	fun getLoginStateFlow(): Flowable<LoginProcessState>

	fun setAuthState(state: AuthState)

	/**
	 * The meaning and count of authParams entries are not fixed by this signature and depend on
	 * authType.
	 */
	fun login(authType: AuthType, authParams: Array<String>): Maybe<LoginAnswer>
	fun register()

	fun retryPhoneLogin(): Maybe<LoginAnswer>

	fun getLoginInfoFlow(): Flowable<LoginInfo>

	fun getIncomingCallPinCodeLengthFlow(): Flowable<Int>

	fun getIncomingCallPrefixFlow(): Flowable<String>

	fun getAuthErrorStateFlow(): Flowable<AuthState>

	fun getCurrentPhoneInputFlow(): Flowable<String>
	fun getFullPhone(): Flowable<String>
	fun getCurrentPasswordFlow(): Flowable<String>
	fun getCurrentRegionFlow(): Flowable<RegionInfo>

	fun isValidPhoneNumberFlow(): Flowable<Boolean>

	fun setCurrentRegionCode(regionCode: String)

	/**
	 * Unlike the Flowable validity checks, this answers synchronously for the given region code.
	 */
	fun getPhoneMaxLength(regionCode: String): Int

	fun isValidPasswordFlow(): Flowable<Boolean>

	fun getValidPassFlow(): Flowable<String>

	fun isValidPhone(phone: String): Boolean

	fun isValidPass(password: String): Boolean

	fun setCurrentPhoneNumberInput(number: String)
	fun setCurrentPasswordInput(password: String)

	fun recoveryPassword()

	fun initVerification(providerType: PhoneVerificationType)

	fun isPhoneNumberRegistrationEnabledFlow(): Flowable<Boolean>

	fun isPhoneNumberRegistrationLockedForCurrentRegionFlow(): Flowable<Boolean>

	fun passRecoveryWasRequested(): Boolean

	/**
	 * Emits delays in milliseconds, separately per verification type.
	 */
	fun getVerificationWaitingDelayMs(type: PhoneVerificationType): Flowable<Long>

	fun startPhoneVerification()

	fun checkVerificationToken(providerType: PhoneVerificationType, token: String)

	fun clearLastAuth()

	fun authTypeToStatScreen(type: AuthType): String
}
