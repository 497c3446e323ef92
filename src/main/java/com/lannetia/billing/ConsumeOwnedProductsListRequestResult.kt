/*
 * Result of a consume request; the request result defaults to success and the answer is null
 * unless supplied.
 */
package com.lannetia.billing

import drug.vokrug.RequestResult

data class ConsumeOwnedProductsListRequestResult(
    val requestResult: RequestResult = RequestResult.SUCCESS,
    val answer: ConsumeOwnedProductsListAnswer? = null
)
