package drug.vokrug.auth.domain

import io.reactivex.Completable
import io.reactivex.Flowable

interface IAuthUseCases {

	fun getPhoneAuthParams(): Completable

	fun getAuthState(): Flowable<AuthState>
	fun getLoginStateFlow(): Flowable<LoginStateAnswer>

	fun setAuthState(state: AuthState)

	/**
	 * authParams is an untyped positional array, so its size and order must match what the
	 * implementation expects. The outcome arrives only through the Completable.
	 */
	fun login(authType: AuthType, authParams: Array<String>): Completable
	fun register()

	fun retryPhoneLogin(): Completable

	fun getLoginInfoFlow(): Flowable<LoginInfo>

	fun getIncomingCallPinCodeLengthFlow(): Flowable<Int>

	fun getIncomingCallPrefixFlow(): Flowable<String>

	fun getAuthErrorStateFlow(): Flowable<Int>

	fun getCurrentPhoneInputFlow(): Flowable<String>
	fun getFullPhone(): Flowable<String>
	fun getCurrentPasswordFlow(): Flowable<String>
	fun getCurrentRegionFlow(): Flowable<String>

	fun isValidPhoneNumberFlow(): Flowable<Boolean>

	fun setCurrentRegionCode(regionCode: String)

	/**
	 * This takes the region explicitly rather than reading the current region set above.
	 */
	fun getPhoneMaxLength(regionCode: String): Int

	fun isValidPasswordFlow(): Flowable<Boolean>

	fun getValidPassFlow(): Flowable<Boolean>

	/**
	 * These are synchronous checks of a given value. The matching flows report on the current
	 * input.
	 */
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
	 * The delay is in milliseconds and is reported separately for each verification type.
	 */
	fun getVerificationWaitingDelayMs(type: PhoneVerificationType): Flowable<Long>

	fun startPhoneVerification()

	fun checkVerificationToken(providerType: PhoneVerificationType, token: String)

	fun clearLastAuth()

	fun authTypeToStatScreen(type: AuthType): String
}
