/*
 * Contract for the SMS verification screen, covering repeat requests and password entry and
 * checking, plus flows for the waiting timer, the phone text and wrong-credentials events.
 */
package gs.kama.auth.presentation

import drug.vokrug.auth.domain.AuthState
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IAuthSmsVerificationViewModel {

    fun repeatSmsClicked()

    fun setPassInput(pass: String)

    fun isPassValid(text: String): Boolean

    fun getPassInputState(): Maybe<PassInputState>

    fun getVerificationViewStateFlow(): Flowable<SmsWaitingViewState>

    fun getPhoneInfoTextFlow(): Flowable<String>

    fun getWrongCredentialsState(): Flowable<AuthState>

}
