/*
 * Contract for a dialog view model that takes a Flowable of sale intents and exposes the resulting
 * view states as LiveData.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.LiveData

import com.lannetia.billing.sales.presentation.model.GeneralSalesIntent
import com.lannetia.billing.sales.presentation.model.SalesViewState

import io.reactivex.Flowable

interface ISaleTiersDialogFragmentViewModel {
    fun processIntents(intents: Flowable<GeneralSalesIntent>)
    fun getStatesLiveData(): LiveData<SalesViewState>
}
