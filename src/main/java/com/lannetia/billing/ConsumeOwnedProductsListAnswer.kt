/*
 * Reply to consuming owned products: the outcome status, the resulting balance and the purchase
 * value in cents.
 */
package com.lannetia.billing

import drug.vokrug.billing.Balance

data class ConsumeOwnedProductsListAnswer(
    val status: ConsumeCommandResult,
    val balance: Balance,
    val centsPurchaseValue: Long
)
