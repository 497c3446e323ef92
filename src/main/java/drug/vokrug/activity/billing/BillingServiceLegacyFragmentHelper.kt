/*
 * Builds display state for billing product rows and binds that state into a product list item
 * view. billingStateToProductsInfo picks the purchases for one payment service and one internal
 * currency and matches each purchase to a store product by code. It then asks the private helpers
 * for each text, color and icon. The helpers share the same tests: whether a sale is active for
 * this currency, whether it is a tier sale, and which SaleTierItem in the service's tier pack has
 * this product as its newPriceSkuCode. bind applies one resulting ProductViewState to the views
 * and keeps no state of its own.
 */
package drug.vokrug.activity.billing

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.databinding.ItemBillingProductBinding
import com.lannetia.billing.presentation.ProductViewState
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.IPurchase
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaymentServiceState
import drug.vokrug.billing.presentation.InternalCurrencyIconAttrResProvider
import drug.vokrug.getAttrColor
import drug.vokrug.getAttrResId
import drug.vokrug.setTextAndHideIfEmpty
import drug.vokrug.setVisibility
import drug.vokrug.vip.IVipBenefitsUseCase
import java.util.Locale

@StabilityInferred(parameters = 1)
object BillingServiceLegacyFragmentHelper {

    /**
     * The result has at most one row per distinct amount text. If two purchases both render as,
     * say, "100 coins", only the first survives distinctBy, so a sale that gives two SKUs the same
     * amount collapses them into one row. Purchases whose dvCurrencyId differs from the currency
     * code are dropped even when they were requested for that currency.
     */
    @JvmStatic
    fun billingStateToProductsInfo(
        state: BillingState,
        paymentService: IPaymentService,
        internalCurrency: InternalCurrency,
        paidService: PaidService?,
        vipBenefitsUseCase: IVipBenefitsUseCase
    ): List<ProductViewState> {
        // first throws NoSuchElementException when the billing state holds no entry for this
        // payment service, so callers must pass a service that appears in state.services.
        val serviceState = state.services.first { it.service == paymentService }
        // A null paidService means a wallet top-up screen; otherwise only purchases that can pay
        // for that service in this currency are listed.
        val purchases: List<IPurchase> = if (paidService == null) {
            paymentService.walletPurchases
        } else {
            paymentService.getPossiblePurchases(paidService!!, internalCurrency.code)
        }
        // Store products are matched by productId against each purchase's code. A purchase without
        // a matching product gets a null ProductInfo, which the helpers turn into an amount of 0
        // and no tier item.
        val iapProducts: List<ProductInfo> = serviceState.products
        return purchases
            .filter { it.dvCurrencyId == internalCurrency.code }
            .map {
                // Every text helper receives the same inputs, so a change to how the tier item is
                // found must be made in each helper to keep the row's texts consistent.
                ProductViewState(
                    purchase = it,
                    internalCurrencyIconAttrId = InternalCurrencyIconAttrResProvider.get(internalCurrency),
                    internalCurrencyAmountText = getInternalCurrencyAmountText(
                        productInfo = iapProducts.firstOrNull { product -> product.productId == it.code },
                        saleState = serviceState.saleState,
                        internalCurrency = internalCurrency,
                        serviceState = serviceState
                    ),
                    oldInternalCurrencyAmountText = getOldInternalCurrencyAmountText(
                        productInfo = iapProducts.firstOrNull { product -> product.productId == it.code },
                        saleState = serviceState.saleState,
                        internalCurrency = internalCurrency,
                        serviceState = serviceState
                    ),
                    priceText = getPrice(it),
                    oldPriceText = getOldPriceText(
                        productInfo = iapProducts.firstOrNull { product -> product.productId == it.code },
                        saleState = serviceState.saleState,
                        internalCurrency = internalCurrency,
                        serviceState = serviceState
                    ),
                    internalCurrencyBenefitText = getInternalCurrencyBenefitText(
                        productInfo = iapProducts.firstOrNull { product -> product.productId == it.code },
                        saleState = serviceState.saleState,
                        internalCurrency = internalCurrency,
                        serviceState = serviceState
                    ),
                    internalCurrencyBenefitTextAttrColor = getInternalCurrencyBenefitTextAttrColor(
                        productInfo = iapProducts.firstOrNull { product -> product.productId == it.code },
                        saleState = serviceState.saleState,
                        internalCurrency = internalCurrency,
                        serviceState = serviceState
                    ),
                    benefitIcon = getBenefitIcon(
                        productInfo = iapProducts.firstOrNull { product -> product.productId == it.code },
                        saleState = serviceState.saleState,
                        internalCurrency = internalCurrency,
                        serviceState = serviceState
                    ),
                    vipScore = getVipScoreText(it.vipScore, vipBenefitsUseCase),
                    costButtonTextAttrColor = when {
                        // Diamonds rows use the blue theme in the button text, background and
                        // footer tint; every other currency uses the brand and green styling.
                        internalCurrency == InternalCurrency.DIAMONDS -> R.attr.themeTintsBlue
                        else -> R.attr.themeTintsBrand
                    },
                    costButtonBackground = when {
                        internalCurrency == InternalCurrency.DIAMONDS -> R.drawable.button_primary_stroke_radius_dip6_bg_blue_dgvg
                        else -> R.drawable.button_primary_stroke_radius_dip6_bg_dgvg
                    },
                    currencyIconFooterTint = when {
                        internalCurrency == InternalCurrency.DIAMONDS -> R.attr.themeOverlayBlueSelect
                        else -> R.attr.themeOverlayGreenSelect
                    },
                )
            }.distinctBy { it.internalCurrencyAmountText }
            .toList()
    }

    /**
     * Color fields in the item are theme attribute ids and are resolved against the given context,
     * so the context must carry the app theme. Each call sets every view, which lets recycled list
     * items be rebound without stale text.
     */
    @JvmStatic
    @SuppressLint("ResourceType")
    fun bind(context: Context, binding: ItemBillingProductBinding, item: ProductViewState) {
        binding.costBtn.setTextColor(context.getAttrColor(item.costButtonTextAttrColor))
        binding.costBtn.setBackgroundResource(item.costButtonBackground)
        binding.currencyIconFooter.backgroundTintList = ColorStateList.valueOf(context.getAttrColor(item.currencyIconFooterTint))
        binding.costBtn.text = item.priceText
        // The icon field is an attribute id, so it is first resolved to a drawable resource
        // through the theme.
        binding.currencyIcon.setImageResource(context.getAttrResId(item.internalCurrencyIconAttrId))
        binding.text.text = item.internalCurrencyAmountText
        // The struck-through old amount and the benefit line never show together: a non-empty old
        // amount hides the benefit text and its icon.
        if (item.oldInternalCurrencyAmountText.isEmpty()) {
            binding.oldAmountText.visibility = View.GONE
            binding.benefitText.setTextAndHideIfEmpty(item.internalCurrencyBenefitText)
            // The benefit icon is set only when there is benefit text, so a 0 icon id from
            // getBenefitIcon is never applied when the text is empty.
            binding.benefitCurrencyIcon.setVisibility(item.internalCurrencyBenefitText.isNotEmpty())
            if (item.internalCurrencyBenefitText.isNotEmpty()) {
                binding.benefitCurrencyIcon.setImageResource(item.benefitIcon)
            }
        } else {
            binding.benefitText.visibility = View.GONE
            binding.benefitCurrencyIcon.visibility = View.GONE
            // The strike-through flag is added to the existing paint flags, so other flags on the
            // text are kept.
            binding.oldAmountText.paintFlags = binding.benefitText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.oldAmountText.setTextAndHideIfEmpty(item.oldInternalCurrencyAmountText)
        }
        // The color is applied in both branches, including when the benefit text is hidden.
        binding.benefitText.setTextColor(context.getAttrColor(item.internalCurrencyBenefitTextAttrColor))
        binding.oldPrice.setTextAndHideIfEmpty(item.oldPriceText)
        binding.vipScoreText.setTextAndHideIfEmpty(item.vipScore)
        // The VIP icon copies the text's visibility, so an empty score hides both.
        binding.vipScoreIcon.visibility = binding.vipScoreText.visibility
    }

    /**
     * Returns 0 when the tier pack has no item whose new-price SKU is this product; it does not
     * check whether the sale is active. The combo appearance swaps the coin and diamond icons
     * because its bonus is counted in the other currency.
     */
    @DrawableRes
    private fun getBenefitIcon(
        productInfo: ProductInfo?,
        saleState: SaleState,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int {
        // The tier pack is keyed by the in-app purchase service derived from the payment service
        // name, and an item is found by its new-price SKU.
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.find {
            it.newPriceSkuCode == productInfo?.productId
        } ?: return 0
        return when (saleTierItem.appearance) {
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS,
            SaleTierAppearance.PRICE_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> when(internalCurrency) {
                InternalCurrency.COINS -> R.drawable.ic_drugles_colored
                InternalCurrency.DIAMONDS -> R.drawable.ic_diamond_colored
                InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
            }
            SaleTierAppearance.PRICE_AMOUNT_COMBO -> when(internalCurrency) {
                InternalCurrency.COINS -> R.drawable.ic_diamond_colored
                InternalCurrency.DIAMONDS -> R.drawable.ic_drugles_colored
                InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
            }
            SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
        }
    }

    /**
     * Chooses the amount shown on the row. Without an active sale for this currency it shows the
     * product's purchaseAmount. With a multiplier sale it shows the multiplied amount. With a tier
     * sale it shows the tier's count for the currency, except in the benefit appearance.
     */
    private fun getInternalCurrencyAmountText(
        productInfo: ProductInfo?,
        saleState: SaleState,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): String {
        // Each currency has its own plural string key, and the amount picks the plural form.
        val internalCurrencyChargedStringId = when (internalCurrency) {
            InternalCurrency.COINS -> "billing_charged_coins"
            InternalCurrency.DIAMONDS -> "billing_charged_diamonds"
            InternalCurrency.CASINO_CHIPS -> "billing_charged_chips"
        }
        // A sale for another currency is treated as no sale.
        val isSaleActive = saleState.active && saleState.sale.internalCurrency == internalCurrency
        return if (isSaleActive && saleState.sale.isTierSale()) {
            val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.find {
                it.newPriceSkuCode == productInfo?.productId
            }
            if (saleTierItem == null) {
                // Products that are not part of the tier sale show their normal amount.
                L10n.localizePlural(internalCurrencyChargedStringId, productInfo?.purchaseAmount?.toInt() ?: 0)
            } else when (saleTierItem.appearance) {
                // In the benefit appearance the base amount stays on the main line and the extra
                // is shown separately by getInternalCurrencyBenefitText.
                SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> L10n.localizePlural(internalCurrencyChargedStringId, productInfo?.purchaseAmount?.toInt() ?: 0)
                else -> L10n.localizePlural(internalCurrencyChargedStringId, when (internalCurrency) {
                    InternalCurrency.COINS -> saleTierItem.coinsCount
                    InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                }.toInt())
            }
        } else if (isSaleActive) {
            // Multiplier sale: purchaseAmount 100 with multiplier 2 shows 200. toInt drops any
            // fraction, and a missing product shows 0.
            L10n.localizePlural(internalCurrencyChargedStringId, productInfo?.purchaseAmount?.let {
                it * saleState.sale.multiplier
            }?.toInt() ?: 0)
        } else L10n.localizePlural(internalCurrencyChargedStringId, productInfo?.purchaseAmount?.toInt() ?: 0)
    }

    /**
     * Returns text only for an active tier sale in this currency whose tier item matches the
     * product; every other case yields an empty string, which bind hides.
     */
    private fun getInternalCurrencyBenefitText(
        productInfo: ProductInfo?,
        saleState: SaleState,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): String {
        val isSale = saleState.active && saleState.sale.internalCurrency == internalCurrency && saleState.sale.isTierSale()
        val internalCurrencyChargedStringId = when (internalCurrency) {
            InternalCurrency.COINS -> "billing_charged_coins"
            InternalCurrency.DIAMONDS -> "billing_charged_diamonds"
            InternalCurrency.CASINO_CHIPS -> "billing_charged_chips"
        }
        if (isSale) {
            val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.find {
                it.newPriceSkuCode == productInfo?.productId
            }
            // Stays null when there is no tier item or no store product has the old-price SKU; the
            // branches below then return an empty string.
            val oldPriceProduct = serviceState.products.firstOrNull { it.productId == saleTierItem?.oldPriceSkuCode }
            return if (saleTierItem == null) {
                ""
            } else when (saleTierItem.appearance) {
                // The bonus is the tier count minus the old product's amount. With 150 coins in
                // the tier and an old product of 100, the text is "+50 " followed by the
                // lowercased localized free word.
                SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> {
                    val oldPriceText = if (oldPriceProduct == null) {
                        ""
                    } else {
                        val benefitText =
                            when (internalCurrency) {
                                InternalCurrency.COINS -> saleTierItem.coinsCount
                                InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                                InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                            }.minus(oldPriceProduct.purchaseAmount).toString() + " " + L10n.localize("badge_change_buy_free").lowercase(Locale.getDefault())
                        // Within this branch the appearance is always PRICE_AMOUNT_BENEFIT, so the
                        // prefix is always "+".
                        when (saleTierItem.appearance) {
                            SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> "+"
                            else -> ""
                        } + benefitText
                    }
                    oldPriceText
                }
                // In a combo the bonus comes in the other currency: a coins row shows
                // diamondsCount and a diamonds row shows coinsCount, while chips show their own
                // count. No store product is needed here.
                SaleTierAppearance.PRICE_AMOUNT_COMBO -> {
                    val benefitText = when (internalCurrency) {
                        InternalCurrency.COINS -> saleTierItem.diamondsCount
                        InternalCurrency.DIAMONDS -> saleTierItem.coinsCount
                        InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                    }.toString() + " " + L10n.localize("badge_change_buy_free").lowercase(Locale.getDefault())
                    "+$benefitText"
                }
                // Always phrased in chips, whatever the row's currency.
                SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> {
                    "+" + L10n.localizePluralTruncated("billing_charged_chips", saleTierItem.chipsCount, true)
                }
                // Same subtraction as the benefit appearance, but the inner when yields no "+"
                // here, so 150 against 100 reads "50 " plus the free word.
                SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS -> {
                    val oldPriceText = if (oldPriceProduct == null) {
                        ""
                    } else {
                        val benefitText =
                            when (internalCurrency) {
                                InternalCurrency.COINS -> saleTierItem.coinsCount
                                InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                                InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                            }.minus(oldPriceProduct.purchaseAmount).toString() + " " + L10n.localize("badge_change_buy_free").lowercase(Locale.getDefault())
                        when (saleTierItem.appearance) {
                            SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> "+"
                            else -> ""
                        } + benefitText
                    }
                    oldPriceText
                }
                // Unlike the case above, the amount subtracted is the new-price product's own
                // purchaseAmount, not the old product's.
                SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT -> {
                    // the benefit is counted against the product with the new price
                    val newPriceProduct = serviceState.products.firstOrNull { it.productId == saleTierItem.newPriceSkuCode }
                    if (newPriceProduct == null) {
                        ""
                    } else {
                        when (internalCurrency) {
                            InternalCurrency.COINS -> saleTierItem.coinsCount
                            InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                            InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                        }.minus(newPriceProduct.purchaseAmount).toString() + " " + L10n.localize("badge_change_buy_free").lowercase(Locale.getDefault())
                    }
                }
                // Shows the old product's full amount, which
                // getInternalCurrencyBenefitTextAttrColor keeps in the muted color.
                SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> {
                    if (oldPriceProduct == null) {
                        ""
                    } else {
                        L10n.localizePlural(internalCurrencyChargedStringId, oldPriceProduct.purchaseAmount.toInt())
                    }
                }
                // These appearances carry their extra information in the old price or old amount
                // fields instead.
                SaleTierAppearance.PRICE_AMOUNT,
                SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
                SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE -> ""
            }
        } else {
            return ""
        }
    }

    /**
     * Muted color for the old-amount appearance, orange for every other tier appearance.
     */
    @AttrRes
    private fun getInternalCurrencyBenefitTextAttrColor(
        productInfo: ProductInfo?,
        saleState: SaleState,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int {
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.find {
            it.newPriceSkuCode == productInfo?.productId
        }
        val isSale = saleState.active && saleState.sale.internalCurrency == internalCurrency && saleState.sale.isTierSale()
        return when {
            !isSale -> R.attr.themeLightBackgroundText_pc60 // не будет видно, так как ""
            // The isSale test repeats the one above; the case is reached only when a sale is
            // active.
            isSale && saleTierItem?.appearance == SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> R.attr.themeLightBackgroundText_pc60
            else -> R.attr.themeTintsOrange
        }
    }

    /**
     * Non-empty only while a sale for this currency is active. For a multiplier sale it shows the
     * base purchaseAmount, struck through next to the multiplied main amount. For a tier sale it
     * is filled only for the two old-amount appearances. A non-empty result makes bind hide the
     * benefit line.
     */
    private fun getOldInternalCurrencyAmountText(
        productInfo: ProductInfo?,
        saleState: SaleState,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): String {
        val internalCurrencyChargedStringId = when (internalCurrency) {
            InternalCurrency.COINS -> "billing_charged_coins"
            InternalCurrency.DIAMONDS -> "billing_charged_diamonds"
            InternalCurrency.CASINO_CHIPS -> "billing_charged_chips"
        }
        val isSaleActive = saleState.active && saleState.sale.internalCurrency == internalCurrency
        return if (isSaleActive) {
            val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.find {
                it.newPriceSkuCode == productInfo?.productId
            }
            // A tier sale with no matching tier item has a null appearance, passes both inequality
            // tests and so yields an empty string.
            if (saleState.sale.isTierSale()
                && saleTierItem?.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT
                && saleTierItem?.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT) {
                ""
            } else {
                L10n.localizePlural(internalCurrencyChargedStringId, productInfo?.purchaseAmount?.toInt() ?: 0)
            }
        } else ""
    }

    /**
     * Empty during an active multiplier sale for this currency. Otherwise the tier pack is still
     * searched even when no sale is active, and the old product's price is shown for the three
     * old-price appearances.
     */
    private fun getOldPriceText(
        productInfo: ProductInfo?,
        saleState: SaleState,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): String = if (saleState.active && saleState.sale.internalCurrency == internalCurrency && !saleState.sale.isTierSale()) {
        ""
    } else {
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.find {
            it.newPriceSkuCode == productInfo?.productId
        }
        if (saleTierItem == null
            || (saleTierItem.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE
              && saleTierItem.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT
              && saleTierItem.appearance != SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT)) {
            ""
        } else {
            // Needs a store product with the tier item's old-price SKU; without one, no old price
            // is shown.
            val oldPriceProduct = serviceState.products.firstOrNull { it.productId == saleTierItem.oldPriceSkuCode }
            if (oldPriceProduct == null) {
                ""
            } else {
                // Formats the old product's store price and currency with the same cost string
                // used for the current price.
                L10n.localize("billing_cost", oldPriceProduct.price, oldPriceProduct.currency)
            }
        }
    }

    /**
     * The current price comes from the purchase's cost, not from the store ProductInfo.
     */
    private fun getPrice(productInfo: IPurchase): String {
        return L10n.localize("billing_cost", productInfo.cost, productInfo.currency)
    }

    /**
     * An empty string is returned when loyalty is disabled or the score is 0, and bind then hides
     * both the VIP text and its icon.
     */
    private fun getVipScoreText(vipScore: Long, vipBenefitsUseCase: IVipBenefitsUseCase): String {
        return if (vipBenefitsUseCase.isLoyaltyEnabled() && vipScore != 0L) vipScore.toString() else ""
    }
}
