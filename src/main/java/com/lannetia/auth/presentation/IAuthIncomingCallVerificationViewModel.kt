package com.lannetia.auth.presentation

import io.reactivex.Flowable

/**
 * All four streams are untyped, so each subscriber must cast its own emissions.
 */
interface IAuthIncomingCallVerificationViewModel {
    val incomingCallPrefixState: Flowable<*>
    val validationState: Flowable<*>
    val inputState: Flowable<*>
    val missedCallViewState: Flowable<*>
    fun sendToken()
    fun setTokenDigit(digit: String, index: Int)
    fun incomingCallFailedClicked(isOpenedFromReg: Boolean)
}
