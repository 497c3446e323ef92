/*
 * Holds a request result, the found content items, and whether more results remain.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.RequestResult
import drug.vokrug.content.IContent

data class SearchUserAnswer(val result: RequestResult,
                            val content: List<IContent> = emptyList(),
                            val hasMore: Boolean = false)
