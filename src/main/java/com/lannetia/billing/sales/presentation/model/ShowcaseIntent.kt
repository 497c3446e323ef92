/*
 * Sealed branch of SalesIntent for showcase events, one carrying the chosen sku.
 */
package com.lannetia.billing.sales.presentation.model

sealed class ShowcaseIntent : SalesIntent() {
    object ShowcaseInit : ShowcaseIntent()

    data class SelectOffer(val sku: String) : ShowcaseIntent()
}
