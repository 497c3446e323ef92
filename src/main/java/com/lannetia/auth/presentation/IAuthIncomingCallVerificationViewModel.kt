/*
 * Incoming-call verification contract: streams for the call prefix, validation, digit input and
 * missed-call state, plus handlers for entering a digit, sending the token and reporting a failed
 * call.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAuthIncomingCallVerificationViewModel {
    val incomingCallPrefixState: Flowable<String>
    val validationState: Flowable<ValidationViewState>
    val inputState: Flowable<PinInputViewState>
    val missedCallViewState: Flowable<MissedCallViewState>
    fun sendToken()
    fun setTokenDigit(digit: String, index: Int)
    fun incomingCallFailedClicked(isOpenedFromReg: Boolean)
}
