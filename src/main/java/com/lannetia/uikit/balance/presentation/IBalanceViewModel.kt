package com.lannetia.uikit.balance.presentation

import androidx.lifecycle.LiveData
import yl.h

/**
 * Contract for the balance view: intents go in, states come out as LiveData.
 */
interface IBalanceViewModel {
    fun processIntents(intents: h)
    fun getStatesLiveData(): LiveData<BalanceViewState>
}
