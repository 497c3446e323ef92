/*
 * View model for the billing service products screen, built on BaseViewModel typed over intent,
 * action, result and state. Fragment intents are mapped to actions, and the reducer signature
 * combines a prior state with a result to give the next state. IBillingUseCases is received by
 * injection.
 */
package com.lannetia.billing.presentation

import androidx.lifecycle.LiveData
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class BillingServiceViewModel @Inject constructor(
    private val billing: IBillingUseCases,
): BaseViewModel<
        BillingServiceIntent,
        BillingServiceAction,
        BillingServiceResult,
        BillingServiceViewState>() {
    override fun processIntents(intents: Flowable<BillingServiceIntent>) {
        TODO("Not yet implemented")
    }

    override fun getStatesLiveData(): LiveData<BillingServiceViewState> {
        TODO("Not yet implemented")
    }

    override fun getReducer(): BiFunction<BillingServiceViewState, BillingServiceResult, BillingServiceViewState> {
        TODO("Not yet implemented")
    }

    /**
     * The when has no else branch, which compiles only because BillingServiceIntent is sealed and
     * these cases cover every subtype. Adding a new intent subtype therefore forces a new branch
     * here. The show-case intent's service, internal currency, paid service and image id are
     * copied unchanged into a load action.
     */
    override fun actionFromIntent(intent: BillingServiceIntent): BillingServiceAction {
        return when (intent) {
            is BillingShowCaseIntent -> BillingServiceLoadAction(
                intent.billingService,
                intent.internalCurrency,
                intent.paidService,
                intent.imageId
            )
        }
    }
}
