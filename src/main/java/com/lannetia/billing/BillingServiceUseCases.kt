/*
 * Shared contract for a payment provider: create its payment service asynchronously, report
 * whether it is available, and list products of a type, either once or as a stream.
 */
package com.lannetia.billing

import drug.vokrug.billing.IPaymentService
import io.reactivex.Flowable
import io.reactivex.Single

interface BillingServiceUseCases {
    fun createPaymentService(): Single<out IPaymentService>
    fun isAvailable(): Boolean
    /**
     * Hidden products are left out unless includeHidden is true.
     */
    fun getProducts(type: ProductType, includeHidden: Boolean = false): List<ProductInfo>
    fun getProductsFlow(type: ProductType, includeHidden: Boolean = false): Flowable<List<ProductInfo>>
}
