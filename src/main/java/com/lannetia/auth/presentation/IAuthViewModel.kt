/*
 * Contract exposing a Flowable stream of AuthState values.
 */
package com.lannetia.auth.presentation

import drug.vokrug.auth.domain.AuthState
import io.reactivex.Flowable

interface IAuthViewModel {
    val authState: Flowable<AuthState>
}
