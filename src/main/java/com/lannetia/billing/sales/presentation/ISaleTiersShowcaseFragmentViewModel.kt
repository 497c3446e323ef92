package com.lannetia.billing.sales.presentation

import androidx.lifecycle.LiveData

import com.lannetia.billing.sales.presentation.model.GeneralSalesIntent
import com.lannetia.billing.sales.presentation.model.SaleShowcaseViewState

import io.reactivex.rxjava3.core.Flowable

/**
 * Contract for the showcase view model: intents flow in, showcase states come out as LiveData.
 */
interface ISaleTiersShowcaseFragmentViewModel {
    fun processIntents(intents: Flowable<GeneralSalesIntent>)
    fun getStatesLiveData(): LiveData<SaleShowcaseViewState>
}
