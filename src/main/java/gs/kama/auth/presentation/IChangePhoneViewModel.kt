/*
 * Contract for the phone-change screen: repeating the SMS and entering the code, plus flows for
 * the wait timer and the new number.
 */
package gs.kama.auth.presentation

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChangePhoneViewModel {

    fun repeatSmsClicked()

    fun getWaitingViewStateFlow(): Flowable<SmsWaitingViewState>

    fun getPassInputState(): Maybe<PassInputState>

    fun getNewPhoneViewState(): Flowable<String>

    fun setPassInput(passInput: String)
}
