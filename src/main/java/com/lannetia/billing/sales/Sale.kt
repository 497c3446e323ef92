/*
 * Holds one sale's settings: finish time, multiplier, counter, payment methods, currency and tier
 * items per purchase service, with defaults for the optional fields.
 */
package com.lannetia.billing.sales

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency

data class Sale(
    val id: String,
    val appearanceId: String,
    val finishDate: Long,
    val multiplier: Long = 1,
    val counter: Long = Long.MAX_VALUE,
    val deeplink: String = "",
    val paymentMethods: List<String>,
    val internalCurrency: InternalCurrency = InternalCurrency.COINS,
    val saleTierPack: LinkedHashMap<InAppPurchaseService, List<SaleTierItem>> = linkedMapOf(),
    val salePopupType: SalePopupType = SalePopupType.NO_SHOW,
    val purchaseOnTap: Boolean = false,
    val localizationKey: String = "",
    val localizationDescriptionKey: String = ""
) {

    /**
     * Returns false only for ONLY_TIMER and true for NO_SHOW and TIMER_WITH_TIERS; because the
     * when is exhaustive, adding a popup type forces a choice here.
     */
    fun isTierSale(): Boolean {
        return when (salePopupType) {
            SalePopupType.ONLY_TIMER -> false
            SalePopupType.NO_SHOW -> true
            SalePopupType.TIMER_WITH_TIERS -> true
        }
    }

}
