/*
 * Result types for a general sale screen: payment and statistics outcomes as success or failure
 * objects, and a loaded sale description with title, text, finish time and purchase-on-click flag.
 */
package com.lannetia.billing.sales.presentation

sealed class GeneralSaleResult : SalesResult() {

    sealed class PaymentResult : GeneralSaleResult() {
        object Success : PaymentResult()
        object Failure : PaymentResult()
    }

    data class LoadDescriptionResult(
            val title: String,
            val description: String,
            val finishDate: Long,
            val purchaseOnClick: Boolean
    ) : GeneralSaleResult()

    sealed class SendStatResult : GeneralSaleResult() {
        object Success : SendStatResult()
        object Failure : SendStatResult()
    }
}
