/*
 * Turns sale screen actions into result objects for the sale popup and showcase, through one
 * RxJava transformer per action type that a shared publish splits and then merges back. Loading
 * offers picks the payment service and builds one showcase entry per visible tier. Choosing an
 * offer, or a tier marked selected, records the SKU that a later Buy uses. The purchaseService and
 * selectedSku fields are shared mutable state, so a Buy only reaches the purchase flow after
 * LoadSaleOffers has picked a service.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InAppPurchaseServiceNavigator
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.R
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SaleShowcaseParams
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem
import com.lannetia.billing.sales.presentation.model.GeneralSaleResult
import com.lannetia.billing.sales.presentation.model.SaleShowcaseResult
import com.lannetia.billing.sales.presentation.model.SalesAction

import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.PaymentServiceState
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString

import io.reactivex.internal.functions.Functions

import io.reactivex.internal.operators.completable.CompletableFromCallable

import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.flowable.FlowableDoOnEach

import io.reactivex.internal.operators.maybe.MaybeMap

import com.lannetia.billing.sales.SaleType

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

/**
 * Instance fields hold per-user purchase state across actions, so the same instance must serve the
 * whole showcase session.
 */
@UserScope
class SalesInteractor(
    private val salesUseCases: SalesUseCases,
    private val inAppPurchaseServiceNavigator: InAppPurchaseServiceNavigator,
    private val billingUseCases: IBillingUseCases
) {

    /**
     * Set once by buildSaleOffersResult and never cleared afterwards; processBuyAction reads it.
     */
    private var purchaseService: InAppPurchaseService? = null
    /**
     * Written by handleChangeOffer and by any tier flagged selected; used as the SKU whenever a
     * Buy action carries none.
     */
    private var selectedSku: String = ""
    /**
     * No method here reassigns it, so purchases are always launched with the COINS code.
     */
    private var internalCurrency: InternalCurrency = InternalCurrency.COINS

    /**
     * For each action, subscribes to the active sale and emits its localized title, description,
     * remaining time and purchaseOnTap flag once for every sale emission.
     */
    private val loadSaleDescription =
        FlowableTransformer<SalesAction.LoadSaleDescription, GeneralSaleResult.LoadDescriptionResult> { actions ->
            actions
                .flatMap({ salesUseCases.getActiveSale() }, false, Flowable.bufferSize(), Flowable.bufferSize())
                .map { sale: Sale ->
                    GeneralSaleResult.LoadDescriptionResult(
                        L10n.localize(sale.localizationKey),
                        L10n.localize(sale.localizationDescriptionKey),
                        salesUseCases.getSaleTimeToFinish(sale),
                        sale.purchaseOnTap
                    )
                }
        }

    /**
     * Each action opens a new inner stream, and flatMap keeps earlier ones subscribed, so every
     * billing state change yields a result for each of them.
     */
    private val loadSaleOffers =
        FlowableTransformer<SalesAction.LoadSaleOffers, SaleShowcaseResult.LoadSaleOffersResult> { actions ->
            actions.flatMap({
                val billingState = billingUseCases.getBillingState(includeHidden = false)
                val saleState = salesUseCases.getSaleState()
                // withLatestFrom drops billing states that arrive before the sale state has
                // emitted at least once.
                billingState.withLatestFrom(saleState, this::buildSaleOffersResult)
            }, false, Flowable.bufferSize(), Flowable.bufferSize())
        }

    /**
     * Selection is synchronous: the SKU is stored and echoed straight back.
     */
    private val selectOffer =
        FlowableTransformer<SalesAction.ChangeSelectedOffer, SaleShowcaseResult.SelectOfferResult> { actions ->
            actions.flatMap(this::handleChangeOffer, false, Flowable.bufferSize(), Flowable.bufferSize())
        }

    private val buy =
        FlowableTransformer<SalesAction.Buy, GeneralSaleResult.PaymentResult> { actions ->
            actions.flatMap(this::processBuyAction, false, Flowable.bufferSize(), Flowable.bufferSize())
        }

    /**
     * The active sale is paired with each stat action; actions that arrive before the first sale
     * emission are dropped by withLatestFrom.
     */
    private val sendStat =
        FlowableTransformer<SalesAction.SendStat, GeneralSaleResult.SendStatResult> { actions ->
            val activeSale = salesUseCases.getActiveSale()
            actions.withLatestFrom(activeSale, ::Pair).flatMap(this::sendSaleStatistics, false, Flowable.bufferSize(), Flowable.bufferSize())
        }

    // A new transformer on every access; each action type is routed to its own transformer
    val actionProcessor: FlowableTransformer<SalesAction, Any>
        get() = FlowableTransformer<SalesAction, Any> { actions ->
            actions.publish { selector ->
                val loadSaleDescriptionResults = FlowableDoOnEach(
                    selector.ofType(SalesAction.LoadSaleDescription::class.java).compose(loadSaleDescription),
                    { result -> result.toString() },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                val loadSaleOffersResults = FlowableDoOnEach(
                    selector.ofType(SalesAction.LoadSaleOffers::class.java).compose(loadSaleOffers),
                    { result -> result.toString() },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                val selectOfferResults = FlowableDoOnEach(
                    selector.ofType(SalesAction.ChangeSelectedOffer::class.java).compose(selectOffer),
                    { result -> result.toString() },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                val sendStatResults = FlowableDoOnEach(
                    selector.ofType(SalesAction.SendStat::class.java).compose(sendStat),
                    { result -> result.toString() },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                val buyResults = FlowableDoOnEach(
                    selector.ofType(SalesAction.Buy::class.java).compose(buy),
                    { result -> result.toString() },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                )
                // Results of all five branches come out interleaved in arrival order; publish
                // makes the upstream actions be subscribed only once for all branches.
                Flowable.merge(listOf(loadSaleDescriptionResults, loadSaleOffersResults, selectOfferResults, sendStatResults, buyResults))
            }
        }

    // Returns null while no payment service has been resolved
    private fun processBuyAction(action: SalesAction.Buy): Flowable<GeneralSaleResult.PaymentResult>? {
        // With no service resolved, the purchase flow is not launched at all.
        val service = purchaseService ?: return null
        // The purchase flow's Boolean outcome maps to Success or Failure; an empty Maybe yields no
        // result.
        return MaybeMap(
            inAppPurchaseServiceNavigator
                .launchConsumablePurchaseFlow(
                    activity = action.activity,
                    service = service,
                    sku = action.sku ?: selectedSku,
                    purchaseServiceCode = null,
                    purchaseUnique = null,
                    internalCurrency = internalCurrency.code
                ),
            { isSuccess: Boolean ->
                if (isSuccess) GeneralSaleResult.PaymentResult.Success
                else GeneralSaleResult.PaymentResult.Failure
            },
        ).toFlowable()
    }

    /**
     * Destructures the SKU from the action and stores it so a later Buy without an explicit SKU
     * falls back to it.
     */
    private fun handleChangeOffer(offer: SalesAction.ChangeSelectedOffer): Flowable<SaleShowcaseResult.SelectOfferResult> {
        val (sku) = offer
        selectedSku = sku
        return Flowable.just(SaleShowcaseResult.SelectOfferResult(sku))
    }

    /**
     * Sends a show or close event for the paired sale and reports Success, or Failure if the call
     * throws.
     */
    private fun sendSaleStatistics(pair: Pair<SalesAction.SendStat, Sale>): Flowable<GeneralSaleResult.SendStatResult> {
        val (action, sale) = pair
        // Wrapped in a callable so the statistics call runs only on subscription, and its
        // exception travels down the chain instead of escaping here.
        val sendStatistics = CompletableFromCallable({
            when (action) {
                is SalesAction.SendStat.ShowSale -> {
                    UnifyStatistics.clientCoinsSalePopupShow(
                        sale.id,
                        sale.appearanceId,
                        action.source,
                        action.popupType.toStatString()
                    )
                }

                is SalesAction.SendStat.CloseSale -> {
                    UnifyStatistics.clientCoinsSalePopupWatched(
                        action.duration,
                        sale.id,
                        getCloseStatReason(action.buyOnClicked, action.isInstantTierPurchase),
                        sale.appearanceId,
                        action.source,
                        action.popupType.toStatString()
                    )
                }
            }
        })
        // Success is emitted only after the statistics call has completed without error.
        val results = CompletableAndThenPublisher(sendStatistics, Flowable.just(GeneralSaleResult.SendStatResult.Success))
            .ofType(GeneralSaleResult.SendStatResult::class.java)
        // Any error, including one thrown by the statistics call, becomes a single Failure value,
        // so the merged stream is not terminated.
        return FlowableOnErrorReturn(results, { _: Throwable -> GeneralSaleResult.SendStatResult.Failure })
    }

    /**
     * Button click takes precedence: if both flags are true the reason is "button"; if neither is
     * true, "x".
     */
    private fun getCloseStatReason(
        buttonClicked: Boolean,
        instantTierPurchase: Boolean
    ) = when {
        buttonClicked -> "button"
        instantTierPurchase -> "instant_tier_purchase"
        else -> "x"
    }

    /**
     * Returns Failure if no billing service matches the chosen payment service, or if no visible
     * tiers produce showcase entries.
     */
    private fun buildSaleOffersResult(
        billingState: BillingState,
        saleState: SaleState
    ): SaleShowcaseResult.LoadSaleOffersResult {
        // Picks the first sale tier key whose code equals a billing service name; once
        // purchaseService is set, later keys and later calls leave it unchanged.
        saleState.sale.saleTierPack.keys.forEach { service ->
            if (purchaseService == null) {
                val serviceNames = billingState.services.map { it.service.name }
                if (serviceNames.contains(service.code)) {
                    purchaseService = service
                }
            }
        }
        // Finds that service's billing state by comparing the service name with purchaseService's
        // code.
        val service = billingState.services
            .firstOrNull { it.service.name == purchaseService?.code }
            ?: return SaleShowcaseResult.LoadSaleOffersResult.Failure
        val params = getSaleShowcaseParams(service)
        return when {
            // Non-empty params give Success, carrying the sale's purchaseOnTap flag as buyOnClick.
            params.isNotEmpty() -> SaleShowcaseResult.LoadSaleOffersResult
                .Success(
                    saleShowcaseParams = params,
                    buyOnClick = saleState.sale.purchaseOnTap
                )

            else -> SaleShowcaseResult.LoadSaleOffersResult.Failure
        }
    }

    /**
     * Builds one showcase entry per visible tier of the resolved purchase service, using the sale
     * held by the service's own sale state and the service's product list for prices.
     */
    private fun getSaleShowcaseParams(service: PaymentServiceState): List<SaleShowcaseParams> {
        val sale = service.saleState.sale
        // A sale with no tiers for the chosen service gives an empty list, which the caller turns
        // into Failure.
        val tierItems = sale.saleTierPack[purchaseService] ?: return emptyList()
        val productInfoList = service.products
        // The sale type is computed over all tiers, hidden ones included, and so are the image
        // size bounds below.
        val saleType = getSaleType(tierItems)
        return tierItems
            .filter(SaleTierItem::visible)
            .map { tierItem ->
                val saleShowcaseImageRes = getSaleShowcaseImageRes(saleType, tierItems, tierItem)
                val internalCurrency = sale.internalCurrency
                val externalCurrency = getExternalCurrency(tierItem, productInfoList)
                val oldAmount = getOldAmount(tierItem, productInfoList)
                val amount = getAmount(saleType, internalCurrency, tierItem)
                val oldPrice = getOldPrice(tierItem, productInfoList)
                val newPrice = getNewPrice(tierItem, productInfoList)
                val bonusAmount = getBonus(saleType, internalCurrency, tierItem)
                val isSelected = tierItem.selected
                // If several visible tiers are flagged selected, the last one processed wins
                // selectedSku.
                if (isSelected) {
                    selectedSku = tierItem.newPriceSkuCode
                }
                SaleShowcaseParams(
                    sku = tierItem.newPriceSkuCode,
                    saleImageRes = saleShowcaseImageRes,
                    internalCurrency = internalCurrency,
                    externalCurrency = externalCurrency,
                    oldAmount = oldAmount,
                    amount = amount,
                    oldPrice = oldPrice,
                    newPrice = newPrice,
                    bonus = bonusAmount,
                    isSelected = isSelected,
                    tierAppearance = tierItem.appearance
                )
            }
    }

    // Coins without any diamonds are COINS, coins mixed with diamonds are COMBO
    private fun getSaleType(tiers: List<SaleTierItem>) = when {
        // E.g. coins [100, 300] with diamonds [0, 0] gives COINS.
        tiers.any { it.coinsCount > 0 } && tiers.none { it.diamondsCount > 0 } -> SaleType.COINS
        // Any coins plus any diamonds anywhere, e.g. coins [100, 0] and diamonds [0, 5], gives
        // COMBO.
        tiers.any { it.coinsCount > 0 } -> SaleType.COMBO
        // Diamonds only gives DIAMONDS; tiers with neither, or an empty list, fall through to
        // COMBO.
        tiers.any { it.diamondsCount > 0 } -> SaleType.DIAMONDS
        else -> SaleType.COMBO
    }

    /**
     * In COMBO the amount follows the sale's internal currency: a tier with 500 coins and 20
     * diamonds shows 20 when the currency is DIAMONDS and 500 when it is COINS; DIAMONDS type
     * always shows diamondsCount.
     */
    private fun getAmount(
        type: SaleType,
        internalCurrency: InternalCurrency,
        tier: SaleTierItem
    ) = when (type) {
        SaleType.COINS -> tier.coinsCount
        SaleType.COMBO -> when (internalCurrency) {
            InternalCurrency.DIAMONDS -> tier.diamondsCount
            InternalCurrency.COINS -> tier.coinsCount
            InternalCurrency.CASINO_CHIPS -> tier.chipsCount
        }

        else -> tier.diamondsCount
    }

    /**
     * The bonus is the other currency from getAmount: for the same 500/20 tier it is 500 with
     * DIAMONDS and 20 with COINS; CASINO_CHIPS gives chipsCount for both amount and bonus.
     */
    private fun getBonus(
        type: SaleType,
        internalCurrency: InternalCurrency,
        tier: SaleTierItem
    ): Long {
        return when {
            // The casino chips appearance overrides the sale type and always reports chips as the
            // bonus.
            tier.appearance == SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> {
                tier.chipsCount
            }
            else -> when (type) {
                SaleType.COMBO -> when (internalCurrency) {
                    InternalCurrency.DIAMONDS -> tier.coinsCount
                    InternalCurrency.COINS -> tier.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> tier.chipsCount
                }
                else -> 0L
            }
        }
    }

    /**
     * No matching product gives an empty string; a "RUB" currency code is replaced with the ruble
     * symbol.
     */
    private fun getExternalCurrency(
        saleTierItem: SaleTierItem,
        productInfoList: List<ProductInfo>
    ): String = productInfoList
        .find { it.productId == saleTierItem.newPriceSkuCode }
        ?.currency
        .orEmpty()
        .let { if (it == "RUB") StringUtils.rubleSymbol().toString() else it }

    /**
     * The price of the discounted SKU, or 0 when the product list has no such SKU.
     */
    private fun getNewPrice(
        tier: SaleTierItem,
        productInfoList: List<ProductInfo>
    ): Long = productInfoList
        .find { it.productId == tier.newPriceSkuCode }
        ?.price
        ?.toLong()
        ?: 0L

    /**
     * Read from the product of the new-price SKU, not the old one; 0 when no product matches.
     */
    private fun getOldAmount(
        tier: SaleTierItem,
        productInfoList: List<ProductInfo>
    ): Long = productInfoList
        .find { it.productId == tier.newPriceSkuCode }
        ?.purchaseAmount
        ?: 0L

    /**
     * Looked up by the old-price SKU, so a missing old product gives 0.
     */
    private fun getOldPrice(
        tier: SaleTierItem,
        productInfoList: List<ProductInfo>
    ): Long = productInfoList
        .find { it.productId == tier.oldPriceSkuCode }
        ?.price
        ?.toLong()
        ?: 0L

    /**
     * COINS sales size the pile by coin count; DIAMONDS and COMBO both use diamond count.
     */
    private fun getSaleShowcaseImageRes(
        type: SaleType,
        tierItems: List<SaleTierItem>,
        currentTier: SaleTierItem
    ) = when (type) {
        SaleType.COINS -> tierItems.map { it.coinsCount }
        else -> tierItems.map { it.diamondsCount }
    }.run {
        // E.g. diamond counts [10, 20, 30]: the tier with 10 gets the small image, 30 the big one,
        // 20 the medium one.
        val min = minOrNull() ?: 0L
        val max = maxOrNull() ?: 0L
        when (type) {
            // Min is tested before max, so when all tiers have equal counts every tier gets the
            // small image.
            SaleType.COINS -> when (currentTier.coinsCount) {
                min -> R.drawable.ic_small_coins_pile
                max -> R.drawable.ic_big_coins_pile
                else -> R.drawable.ic_medium_coins_pile
            }

            SaleType.DIAMONDS -> when (currentTier.diamondsCount) {
                min -> R.drawable.ic_small_diamonds_pile
                max -> R.drawable.ic_big_diamonds_pile
                else -> R.drawable.ic_medium_diamonds_pile
            }

            // COMBO chooses the combo pile images but ranks tiers by diamond count.
            SaleType.COMBO -> when (currentTier.diamondsCount) {
                min -> R.drawable.ic_small_combo_pile
                max -> R.drawable.ic_big_combo_pile
                else -> R.drawable.ic_medium_combo_pile
            }
        }
    }

}
