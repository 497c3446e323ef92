/*
 * Phone-change contract: new-phone and SMS-waiting streams, a one-shot pass input state, pass
 * entry and SMS resend.
 */
package com.lannetia.auth.presentation

import io.reactivex.Single
import io.reactivex.Flowable

interface IChangePhoneViewModel {
    val newPhoneViewState: Flowable<String>
    val waitingViewStateFlow: Flowable<SmsWaitingViewState>
    val passInputState: Single<PassInputState>
    fun setPassInput(passInput: String)
    fun repeatSmsClicked()
}
