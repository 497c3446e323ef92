/*
 * State rendered by the products screen: the payment service header and the product list.
 */
package com.lannetia.billing.presentation

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class BillingServiceViewState(
    val serviceInfo: PaymentServiceInfoViewState,
    val products: List<ProductViewState>,
): MviViewState {

}
