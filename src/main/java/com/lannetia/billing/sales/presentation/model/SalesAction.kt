/*
 * Models sales-screen operations as a closed sealed set, so a `when` over them can cover every
 * case without an else branch; statistic events sit in their own nested sealed branch.
 */
package com.lannetia.billing.sales.presentation.model

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.sales.SalePopupType

sealed class SalesAction {
    object LoadSaleOffers : SalesAction()
    object LoadSaleDescription : SalesAction()
    data class ChangeSelectedOffer(val sku: String) : SalesAction()
    data class Buy(val activity: FragmentActivity, val sku: String? = null) : SalesAction()
    /**
     * Being sealed and nested, SendStat lets a handler match both statistic events in one branch
     * or each one separately.
     */
    sealed class SendStat : SalesAction() {
        data class ShowSale(
            val source: String,
            val popupType: SalePopupType,
        ) : SendStat()

        data class CloseSale(
            val source: String,
            val buyOnClicked: Boolean,
            val popupType: SalePopupType,
            val duration: Long,
            val isInstantTierPurchase: Boolean,
        ) : SendStat()
    }

}
