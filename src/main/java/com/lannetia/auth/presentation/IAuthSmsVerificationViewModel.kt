package com.lannetia.auth.presentation

import io.reactivex.Completable
import io.reactivex.Flowable

interface IAuthSmsVerificationViewModel {
    val verificationViewStateFlow: Flowable<*>
    /**
     * This is a Completable, so it signals only completion or error and never carries a code
     * value.
     */
    val codeInputState: Completable
    val wrongCredentialsState: Flowable<*>
    val phoneInfoTextFlow: Flowable<*>
    fun isCodeValid(text: String): Boolean
    fun setValidationCodeInput(code: String)
    fun repeatSmsClicked()
}
