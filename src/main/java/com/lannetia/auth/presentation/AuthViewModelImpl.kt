/*
 * Exposes the auth use cases' state stream unchanged as this view model's authState.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel

import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases

import io.reactivex.Flowable

class AuthViewModelImpl(
    private val authUseCases: IAuthUseCases
): ViewModel(), IAuthViewModel {

    override val authState: Flowable<AuthState> get() {
        return authUseCases.getAuthState()
    }
}
