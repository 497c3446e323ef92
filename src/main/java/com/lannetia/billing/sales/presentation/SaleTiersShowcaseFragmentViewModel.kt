/*
 * Turns showcase intents into a stream of view states for a sale tiers screen. Intents given to
 * processIntents go into a PublishProcessor and are mapped to SalesAction values. The interactor's
 * actionProcessor transforms those actions, and its SaleShowcaseResult emissions are folded by the
 * reducer into SaleShowcaseViewState. The folded stream drops repeated states, replays the latest
 * one, is connected as soon as the view model is built, and reaches the UI thread as LiveData.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.R
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.domain.SalesInteractor
import com.lannetia.billing.sales.presentation.model.SaleShowcaseResult
import com.lannetia.billing.sales.presentation.model.SaleShowcaseViewState
import com.lannetia.billing.sales.presentation.model.SalesAction
import com.lannetia.billing.sales.presentation.model.ShowcaseIntent
import com.lannetia.billing.sales.presentation.model.ShowcaseItemViewState
import drug.vokrug.LiveDataReactiveStreamsCustom
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

class SaleTiersShowcaseFragmentViewModel(
    salesInteractor: SalesInteractor,
): ViewModel(), ISaleTiersShowcaseFragmentViewModel {

    /**
     * Each call to processIntents subscribes another source to this processor, so intents from
     * several sources merge into one stream.
     */
    private val intentsSubject = PublishProcessor.create<ShowcaseIntent>()

    /**
     * Must stay declared above statesLiveData, because property initializers run in order and scan
     * reads this reducer during construction.
     */
    private val reducer = BiFunction<SaleShowcaseViewState, SaleShowcaseResult, SaleShowcaseViewState> { state, result ->
        when (result) {
            is SaleShowcaseResult.LoadSaleOffersResult -> when (result) {
                is SaleShowcaseResult.LoadSaleOffersResult.Success -> {
                    val showcaseItems = result.saleShowcaseParams.map { params ->
                        val bonusDiff = params.amount - params.oldAmount
                        val amountColor = when (params.internalCurrency) {
                            InternalCurrency.COINS -> R.color.dgvg_primary_green_day
                            InternalCurrency.DIAMONDS -> R.color.dgvg_additional_3
                            InternalCurrency.CASINO_CHIPS -> R.color.tints_orange
                        }
                        // For the benefit tier the bonus part is shown separately, so the base amount excludes it
                        val amount = if (params.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_BENEFIT) {
                            // With the numbers above, this gives 120 - 20 = 100, which equals
                            // oldAmount.
                            params.amount - bonusDiff
                        } else {
                            params.amount
                        }
                        // Holds a drawable id, not a price. For combo tiers it is the icon of
                        // another currency, not the offer's own small image, for example the
                        // diamond icon for coins.
                        val price = if (params.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_COMBO) {
                            when (params.internalCurrency) {
                                InternalCurrency.COINS -> R.drawable.ic_diamond_colored
                                InternalCurrency.DIAMONDS -> R.drawable.ic_drugle
                                InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
                            }
                        } else {
                            if (params.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS) {
                                R.drawable.ic_drawer_casino_chip
                            } else {
                                getSmallCurrencyImage(params.internalCurrency)
                            }
                        }
                        // Only casino chip tiers format and truncate the bonus number; the other
                        // tiers show the raw value.
                        val bonusText = if (params.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS) {
                            StringUtils.formatAndTruncateNumber(params.bonus, false)
                        } else {
                            params.bonus.toString()
                        }
                        ShowcaseItemViewState(
                            bigCurrencyImage = params.saleImageRes,
                            smallCurrencyImage = getSmallCurrencyImage(params.internalCurrency),
                            oldAmount = params.oldAmount.toString(),
                            amount = amount.toString(),
                            oldPrice = params.oldPrice.toString() + " ${params.externalCurrency}",
                            newPrice = params.newPrice.toString() + " ${params.externalCurrency}",
                            bonus = bonusText,
                            sku = params.sku,
                            isSelected = params.isSelected,
                            tierAppearance = params.tierAppearance,
                            benefit = bonusDiff.toString(),
                            benefitTextColor = amountColor,
                            benefitCurrencyImage = price
                        )
                    }
                    // Both flags are false when there are no offers, and each is true if at least
                    // one offer has that appearance.
                    val showSale = result.saleShowcaseParams.any { it.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_BENEFIT }
                    val showCombo = result.saleShowcaseParams.any { it.tierAppearance == SaleTierAppearance.PRICE_AMOUNT_COMBO }
                    // After initial, the arguments are positional, so they depend on the order of
                    // the state's properties that follow initial.
                    state.copy(initial = true, showcaseItems, showSale, showCombo, result.buyOnClick)
                }
                is SaleShowcaseResult.LoadSaleOffersResult.Failure -> state.copy(initial = false)
            }
            is SaleShowcaseResult.SelectOfferResult -> state.copy(
                initial = false,
                showcaseItems = state.showcaseItems.map { showcaseItem ->
                    showcaseItem.copy(isSelected = showcaseItem.sku == result.sku)
                })
        }
    }
    /**
     * distinctUntilChanged skips states equal to the previous one. replay(1) hands the latest
     * state to late observers. autoConnect(0) subscribes upstream immediately, so intents sent
     * before any observer are still reduced.
     */
    override val statesLiveData: LiveData<SaleShowcaseViewState> = LiveDataReactiveStreamsCustom.fromPublisher(
        intentsSubject
            .map(::actionFromIntent)
            .compose(salesInteractor.actionProcessor)
            .ofType(SaleShowcaseResult::class.java)
            .scan(SaleShowcaseViewState.initial(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
            .observeOn(UIScheduler.uiThread())
    )

    /**
     * Only two intent kinds exist, and each maps to exactly one action.
     */
    fun actionFromIntent(intent: ShowcaseIntent): SalesAction =
        when (intent) {
            is ShowcaseIntent.ShowcaseInit -> SalesAction.LoadSaleOffers
            is ShowcaseIntent.SelectOffer -> SalesAction.ChangeSelectedOffer(intent.sku)
        }
    
    /**
     * Gives the icon of the offer's own currency, used as the small image of every item.
     */
    private fun getSmallCurrencyImage(internalCurrency: InternalCurrency): Int = when(internalCurrency) {
        InternalCurrency.COINS -> R.drawable.ic_drugle
        InternalCurrency.DIAMONDS -> R.drawable.ic_diamond_colored
        InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
    }

    override fun processIntents(intents: Flowable<ShowcaseIntent>) {
        // The processor also receives onComplete and onError from the source, which end it, and
        // with it the state stream.
        return intents.subscribe(intentsSubject)
    }
}
