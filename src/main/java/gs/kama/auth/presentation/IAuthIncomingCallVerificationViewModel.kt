/*
 * Contract for the incoming-call verification screen: user actions go in, and flows of prefix
 * text, PIN input, validation and missed-call view state come out.
 */
package gs.kama.auth.presentation

import io.reactivex.Flowable

interface IAuthIncomingCallVerificationViewModel {

    fun incomingCallFailedClicked()

    fun setTokenDigit(digit: String, index: Int)

    fun sendToken()

    fun getIncomingCallPrefixState(): Flowable<String>

    fun getInputState(): Flowable<PinInputViewState>

    fun getValidationState(): Flowable<ValidationViewState>

    fun getMissedCallViewState(): Flowable<MissedCallViewState>

}
