/*
 * Emits whether the IronSource offerwall can be shown. It emits false while the offerwall state is
 * disabled, and otherwise passes on the repository's availability.
 */
package com.lannetia.offerwall.domain

import io.reactivex.Flowable
import javax.inject.Inject

internal class IronSourceOfferwallUseCases @Inject constructor(
    private val offerwallUseCases: IOfferwallUseCases,
    private val repository: IIronSourceOfferwallRepository
) {

    /**
     * switchMap drops the old availability stream on each state change, so disabling the offerwall
     * emits false at once.
     */
    fun isEnabledFlow(): Flowable<Boolean> {
        return offerwallUseCases
            .stateFlow()
            .switchMap { state ->
                if (state.enabled) {
                    isAdsAvailableFlow()
                } else {
                    Flowable.just(false)
                }
            }
    }

    fun isAdsAvailableFlow(): Flowable<Boolean> {
        return repository.listen(ironSourceInitParams)
    }

    /**
     * Rebuilt from the current state on each read, so every listen call uses the latest app id and
     * user id.
     */
    private val ironSourceInitParams: IronSourceInitParams
        get() {
            val currentState = offerwallUseCases.getCurrentState()
            return IronSourceInitParams(
                appId = currentState.appId,
                userId = currentState.userId
            )
        }
}
