/*
 * Landing screen contract: an untyped view-state stream, a state setup call and two phone-number
 * click handlers.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAuthLandingViewModel {
    val viewState: Flowable<*>
    fun setAuthState()
    fun clickOnPhoneNumberRegistration()
    fun clickOnPhoneNumberLogin()
}
