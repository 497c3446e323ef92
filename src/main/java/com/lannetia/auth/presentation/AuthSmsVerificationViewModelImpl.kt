/*
 * Drives the SMS code screen on top of the auth use cases: creating it starts SMS verification,
 * and each typed code is stored and, once valid, sent for checking. The exposed flows turn the
 * phone number, the remaining wait and wrong-code errors into view data.
 */
package com.lannetia.auth.presentation

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModel

import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.datetime.domain.IDateTimeUseCases

import io.reactivex.Flowable
import io.reactivex.Single

class AuthSmsVerificationViewModelImpl(
    private val authUseCases: IAuthUseCases,
    private val dateTimeUseCases: IDateTimeUseCases
): ViewModel(), IAuthSmsVerificationViewModel {

    override val phoneInfoTextFlow: Flowable<String> get() {
        return authUseCases.getFullPhone()
            .map { fullPhone ->
                if (TextUtils.isEmpty(fullPhone) || fullPhone.startsWith("+") ) {
                    fullPhone
                } else {
                    '+' + fullPhone
                }
            }
    }

    /**
     * Kept even when invalid, so codeInputState can hand back whatever was typed last.
     */
    private var currentCodeInput = ""

    init {
        authUseCases.initVerification(PhoneVerificationType.SMS)
    }

    override fun setValidationCodeInput(code: String) {
        currentCodeInput = code
        // Codes the use cases reject as passwords are only stored and never sent for checking.
        if (!isCodeValid(code)) {
            return
        }
        authUseCases.checkVerificationToken(PhoneVerificationType.SMS, code)
    }

    override fun isCodeValid(text: String): Boolean {
        return authUseCases.isValidPass(text)
    }

    override val verificationViewStateFlow: Flowable<SmsWaitingViewState> get() {
        return authUseCases.getVerificationWaitingDelayMs(PhoneVerificationType.SMS)
            .map { currentTime ->
                // the timer is shown while at least a second is left, the repeat button after that
                if (currentTime >= MS_IN_SECOND) {
                    SmsWaitingViewState(View.INVISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, dateTimeUseCases.getMMSSTime(currentTime))
                } else {
                    SmsWaitingViewState(View.VISIBLE, View.GONE, View.INVISIBLE, View.VISIBLE, "")
                }
            }
    }

    override val codeInputState: Single<PassInputState> get() {
        return Single.just(PassInputState(currentCodeInput, true))
    }

    override fun repeatSmsClicked() {
        authUseCases.initVerification(PhoneVerificationType.SMS)
    }

    override val wrongCredentialsState: Flowable<AuthState> get() {
        return authUseCases.getAuthState()
            .filter {it == AuthState.LOGIN_ERROR_WRONG_CREDENTIALS}
            .doOnNext { authUseCases.setAuthState(AuthState.NEED_VERIFICATION_SMS) }
    }

    companion object {
        /**
         * Example: 1000 ms left still shows the timer, while 999 ms shows the repeat button.
         */
        const val MS_IN_SECOND = 1000
    }
}
