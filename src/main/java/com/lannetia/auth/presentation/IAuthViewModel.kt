package com.lannetia.auth.presentation

import rx.Flowable

interface IAuthViewModel {
    /**
     * Untyped stream; subscribers must cast each emitted item to a concrete state type.
     */
    val authState: Flowable<*>
}
