/*
 * Turns offerwall state into IronSource ad availability. Each new state cancels the previous inner
 * stream, and listen is subscribed only while the state is enabled.
 */
package com.lannetia.offerwall.domain.ironsource

import com.lannetia.offerwall.domain.IOfferwallUseCases
import io.reactivex.Flowable

class IronSourceOfferwallUseCases(private val offerwallUseCases: IOfferwallUseCases, private val repository: IIronSourceOfferwallRepository) {

    /**
     * As a getter, this is rebuilt from the current state on every access and never cached.
     */
    private val ironSourceInitParams get() = offerwallUseCases.getCurrentState().let {
        IronSourceInitParams(appId = it.appId, userId = it.userId)
    }

    fun isAdsAvailableFlow(): Flowable<Boolean> {
        return repository.listen(ironSourceInitParams)
    }

    // switchMap: ads availability while the offerwall is enabled, false otherwise
    fun isEnabledFlow(): Flowable<Boolean> =
        offerwallUseCases.stateFlow().switchMap { state ->
            if (state.enabled) isAdsAvailableFlow() else Flowable.just(false)
        }

}
