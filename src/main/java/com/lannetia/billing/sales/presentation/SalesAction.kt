/*
 * Defines a closed hierarchy of MVI actions for a sale popup: loading data, purchasing and offer
 * selection, with statistics actions grouped under a nested sealed type.
 */
package com.lannetia.billing.sales.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.sales.SalePopupType
import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class SalesAction : MviAction {
    object LoadSaleOffers : SalesAction()
    object LoadSaleDescription : SalesAction()
    /**
     * The sku defaults to null, so Buy can be sent without naming an offer.
     */
    data class Buy(val activity: FragmentActivity, val sku: String? = null) : SalesAction()
    data class ChangeSelectedOffer(val sku: String) : SalesAction()

    /**
     * Nesting under SendStat lets a `when` match every statistics action in one branch.
     */
    sealed class SendStat : SalesAction() {
        data class ShowSale(
                val source: String,
                val popupType: SalePopupType
        ) : SendStat()

        data class CloseSale(
                val source: String,
                val buyOnClicked: Boolean,
                val popupType: SalePopupType,
                val duration: Long,
                val isInstantTierPurchase: Boolean
        ) : SendStat()
    }
}
