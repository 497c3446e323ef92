/*
 * Holds one purchasable product's store listing, price, currency and purchase amount, with
 * vipScore defaulting to zero when omitted.
 */
package com.lannetia.billing

data class ProductInfo(val productId: String,
                       val price: Double,
                       val type: ProductType,
                       val title: String,
                       val description: String,
                       val currency: String,
                       val purchaseAmount: Long,
                       val vipScore: Long = 0L)
