/*
 * Exposes the offerwall state, once or as a stream, and accepts actions.
 */
package com.lannetia.offerwall.domain

import io.reactivex.Flowable

interface IOfferwallUseCases {
    fun getCurrentState() : OfferwallState
    fun stateFlow() : Flowable<OfferwallState>
    fun process(action: OfferwallAction)
}
