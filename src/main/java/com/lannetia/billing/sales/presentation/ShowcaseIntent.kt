/*
 * Showcase intents (initialisation and choosing an offer by sku), typed as SalesIntent.
 */
package com.lannetia.billing.sales.presentation

sealed class ShowcaseIntent : SalesIntent() {
    object ShowcaseInit : ShowcaseIntent()
    data class SelectOffer(val sku: String) : ShowcaseIntent()
}
