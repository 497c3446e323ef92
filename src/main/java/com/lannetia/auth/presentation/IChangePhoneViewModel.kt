package com.lannetia.auth.presentation

import rx.Completable
import rx.Flowable

interface IChangePhoneViewModel {
    val newPhoneViewState: Flowable<*>
    val waitingViewStateFlow: Flowable<*>
    /**
     * This is a Completable, so it signals only completion or error and delivers no input text.
     */
    val passInputState: Completable
    fun setPassInput(passInput: String)
    fun repeatSmsClicked()
}
