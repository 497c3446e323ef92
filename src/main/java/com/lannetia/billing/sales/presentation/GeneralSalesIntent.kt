/*
 * Intents a general sale screen can send: an initial request, a purchase tied to an activity and
 * an optional sku, and statistics events for showing or closing the sale.
 */
package com.lannetia.billing.sales.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.sales.SalePopupType

sealed class GeneralSalesIntent : SalesIntent() {
    object Initial : GeneralSalesIntent()
    data class Buy(val activity: FragmentActivity, val sku: String? = null) : GeneralSalesIntent()

    sealed class SendStat : GeneralSalesIntent() {
        data class ShowSale(val source: String, val popupType: SalePopupType) : SendStat()
        /**
         * Besides the source and popup type, it reports a duration and whether buy-on-click or an
         * instant tier purchase applied.
         */
        data class CloseSale(
            val source: String,
            val buyOnClicked: Boolean,
            val popupType: SalePopupType,
            val duration: Long,
            val isInstantTierPurchase: Boolean
        ) : SendStat()
    }
}
