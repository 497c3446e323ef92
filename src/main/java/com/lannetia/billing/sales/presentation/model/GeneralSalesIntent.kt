/*
 * Intents for a general sale flow: an initial event, a purchase request, and two statistic events
 * for a sale popup being shown or being closed.
 */
package com.lannetia.billing.sales.presentation.model

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.sales.SalePopupType

sealed class GeneralSalesIntent: SalesIntent() {

    object Initial: GeneralSalesIntent()

    /**
     * Buy holds a FragmentActivity reference, and sku defaults to null, so Buy can be built from
     * the activity alone.
     */
    data class Buy(
        val activity: FragmentActivity,
        val sku: String? = null
    ): GeneralSalesIntent()

    sealed class SendStat : GeneralSalesIntent() {

        data class ShowSale(
            val source: String,
            val popupType: SalePopupType
        ): SendStat()

        data class CloseSale(
            val source: String,
            val buyOnClicked: Boolean,
            val popupType: SalePopupType,
            val duration: Long,
            val isInstantTierPurchase: Boolean
        ): SendStat()
    }
}
