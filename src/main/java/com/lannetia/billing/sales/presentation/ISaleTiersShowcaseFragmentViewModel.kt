/*
 * Contract for a showcase view model: it consumes a Flowable of showcase intents and publishes
 * showcase view states through LiveData.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.LiveData

import com.lannetia.billing.sales.presentation.model.ShowcaseIntent
import com.lannetia.billing.sales.presentation.model.SaleShowcaseViewState

import io.reactivex.Flowable

interface ISaleTiersShowcaseFragmentViewModel {
    fun processIntents(intents: Flowable<ShowcaseIntent>)
    val statesLiveData: LiveData<SaleShowcaseViewState>
}
