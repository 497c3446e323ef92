package com.lannetia.auth.presentation

import io.reactivex.Completable
import io.reactivex.Flowable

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
