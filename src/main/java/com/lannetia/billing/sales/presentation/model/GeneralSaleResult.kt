/*
 * Result types for a general sale flow: a loaded title, description, finish date and purchase
 * flag, plus payment and statistic outcomes that are each either Success or Failure.
 */
package com.lannetia.billing.sales.presentation.model

sealed class GeneralSaleResult : SalesResult() {

    data class LoadDescriptionResult(
            val title: String,
            val description: String,
            val finishDate: Long,
            val purchaseOnClick: Boolean
    ) : GeneralSaleResult()

    sealed class PaymentResult : GeneralSaleResult() {
        object Success : PaymentResult()
        object Failure : PaymentResult()
    }

    sealed class SendStatResult : GeneralSaleResult() {
        object Success : SendStatResult()
        object Failure : SendStatResult()
    }

}
