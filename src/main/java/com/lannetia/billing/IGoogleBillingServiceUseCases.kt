/*
 * Google use cases: consume one owned product or a list of them, and launch a purchase flow from
 * an Activity that may emit the resulting owned products.
 */
package com.lannetia.billing

import android.app.Activity
import io.reactivex.Maybe

interface IGoogleBillingServiceUseCases : BillingServiceUseCases {
    /**
     * sku has no default here, so it must always be supplied, unlike the Huawei variant.
     */
    fun consumeProduct(
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null,
        sku: String
    )

    fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String): Maybe<List<OwnedProductInfo>>
    fun consumeProductList(products: List<OwnedProductInfo>)
}
