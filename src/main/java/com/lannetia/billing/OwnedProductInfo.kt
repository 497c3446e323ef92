/*
 * Owned purchase record: raw purchase data and signature, plus an optional token, with type
 * defaulting to non-consumable and acknowledgement to false.
 */
package com.lannetia.billing

data class OwnedProductInfo(
    val purchaseData: String,
    val signature: String,
    val purchaseToken: String = "",
    val type: ProductType = ProductType.NON_CONSUMABLE,
    val isAcknowledged: Boolean = false
)
