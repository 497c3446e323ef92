package com.lannetia.offerwall.domain

import rx.Flowable

interface IOfferwallUseCases {
    fun getCurrentState() : OfferwallState
    /**
     * Emits a freshly computed state on every offerwall config emission.
     */
    fun stateFlow() : Flowable<OfferwallState>
    fun process(action: OfferwallAction)
}
