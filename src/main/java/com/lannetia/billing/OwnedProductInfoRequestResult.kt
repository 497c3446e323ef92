/*
 * One page of owned products: a continuation token, a flag for whether more remain, and the list,
 * which is empty by default.
 */
package com.lannetia.billing

data class OwnedProductInfoRequestResult<out T>(
    val token: ContinuationToken<T>,
    val hasMore: Boolean = false,
    val productList: List<OwnedProductInfo> = emptyList()
)
