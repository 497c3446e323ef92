/*
 * Holds found users and whether more may load; hasMore defaults to true.
 */
package drug.vokrug.activity.material.main.geosearch.domain

data class SearchListCompletable(
        val list: List<UserWithDistance> = emptyList(),
        val hasMore: Boolean = true
)
