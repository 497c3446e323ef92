/*
 * Turns the fragment's intents into view states in one Rx pipeline. Each intent maps to an action,
 * the interactor's actionProcessor transforms actions into results, only GeneralSaleResult items
 * pass, and scan folds them into a state that starts from SalesViewState.initial().
 * distinctUntilChanged drops repeats, replay(1) keeps the newest state for late subscribers, and
 * LiveData delivers states on the UI thread.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lannetia.billing.sales.domain.SalesInteractor
import com.lannetia.billing.sales.presentation.model.GeneralSaleResult
import com.lannetia.billing.sales.presentation.model.GeneralSalesIntent
import com.lannetia.billing.sales.presentation.model.SalesAction
import com.lannetia.billing.sales.presentation.model.SalesViewState

import drug.vokrug.L10n
import drug.vokrug.LiveDataReactiveStreamsCustom
import drug.vokrug.UIScheduler

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

class SaleTiersDialogFragmentViewModel(
    salesInteractor: SalesInteractor,
) : ViewModel(), ISaleTiersDialogFragmentViewModel {

    /**
     * Shared sink: every stream passed to processIntents feeds it, so the pipeline outlives any
     * one fragment view.
     */
    private val intentsSubject = PublishProcessor.create<GeneralSalesIntent>()
    /**
     * Description results fill the visible content, payment success asks the dialog to close, and
     * failure sets an error. Stat results return the state unchanged, and distinctUntilChanged
     * then drops that state.
     */
    private val reducer: BiFunction<SalesViewState, GeneralSaleResult, SalesViewState> =
        BiFunction { state: SalesViewState, result: GeneralSaleResult ->
            when (result) {
                is GeneralSaleResult.LoadDescriptionResult -> state.copy(
                    title = result.title,
                    description = result.description,
                    finishDate = result.finishDate,
                    purchaseOnClick = result.purchaseOnClick,
                )
                is GeneralSaleResult.PaymentResult -> when (result) {
                    is GeneralSaleResult.PaymentResult.Success -> {
                        state.copy(needClose = true)
                    }
                    is GeneralSaleResult.PaymentResult.Failure -> {
                        state.copy(error = L10n.localize("error"))
                    }
                }
                is GeneralSaleResult.SendStatResult -> state
            }
        }
    private val statesLiveData: LiveData<SalesViewState>

    /**
     * Maps each intent to the action with the same fields; Initial becomes LoadSaleDescription.
     */
    fun actionFromIntent(intent: GeneralSalesIntent): SalesAction {
        return when (intent) {
            is GeneralSalesIntent.Buy -> SalesAction.Buy(intent.activity, intent.sku)
            is GeneralSalesIntent.Initial -> SalesAction.LoadSaleDescription
            is GeneralSalesIntent.SendStat.CloseSale -> SalesAction.SendStat.CloseSale(intent.source, intent.buyOnClicked, intent.popupType, intent.duration, intent.isInstantTierPurchase)
            is GeneralSalesIntent.SendStat.ShowSale -> SalesAction.SendStat.ShowSale(intent.source, intent.popupType)
        }
    }

    init {
        // States are connected right away so that the stream keeps running without observers
        val states = intentsSubject.map(::actionFromIntent)
            .compose(salesInteractor.actionProcessor)
            .filter { it is GeneralSaleResult }
            .cast(GeneralSaleResult::class.java)
            .scan(SalesViewState.initial(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
        statesLiveData = LiveDataReactiveStreamsCustom.fromPublisher(
            states.observeOn(UIScheduler.uiThread())
        )
    }

    /**
     * Each call subscribes another intent stream into intentsSubject and returns Unit.
     */
    override fun processIntents(intents: Flowable<GeneralSalesIntent>) = intents
        .subscribe(intentsSubject)

    override fun getStatesLiveData() = statesLiveData
}
