/*
 * Balance view model contract: it takes a stream of view intents and publishes the resulting
 * states as LiveData.
 */
package com.lannetia.uikit.balance.presentation

import androidx.lifecycle.LiveData
import io.reactivex.Flowable

interface IBalanceViewModel {
    fun processIntents(intents: Flowable<BalanceViewIntent>)
    val statesLiveData: LiveData<BalanceViewState>
}
