/*
 * Huawei consume operations; no purchase-flow launch is declared here.
 */
package com.lannetia.billing

interface IHuaweiBillingServiceUseCases : BillingServiceUseCases {
    /**
     * sku defaults to an empty string.
     */
    fun consumeProduct(
        product: OwnedProductInfo,
        serviceCode: String? = null,
        unique: Long? = null,
        sku: String = ""
    )

    fun consumeProductList(products: List<OwnedProductInfo>)
}
