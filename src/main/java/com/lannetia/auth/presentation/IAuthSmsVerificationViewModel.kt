/*
 * SMS verification contract: streams for the waiting state, phone info text and wrong-credential
 * AuthState, a one-shot code input state, a code validity check and handlers for code entry and
 * resending.
 */
package com.lannetia.auth.presentation

import drug.vokrug.auth.domain.AuthState
import io.reactivex.Single
import io.reactivex.Flowable

interface IAuthSmsVerificationViewModel {
    val verificationViewStateFlow: Flowable<SmsWaitingViewState>
    val codeInputState: Single<PassInputState>
    val wrongCredentialsState: Flowable<AuthState>
    val phoneInfoTextFlow: Flowable<String>
    fun isCodeValid(text: String): Boolean
    fun setValidationCodeInput(code: String)
    fun repeatSmsClicked()
}
