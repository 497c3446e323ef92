/*
 * Holds a request result, fetched photo line items, and whether more remain.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.RequestResult

data class PhotoLineItemsAnswer(
        val result: RequestResult,
        val list: List<PhotoLineItem> = emptyList(),
        val hasMore: Boolean = false)
