/*
 * Describes one user action on the search list: an action type plus a user id that defaults to
 * null for actions tied to no user.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SearchListAction(
    val type: Type,
    val userId: Long? = null
) {
    enum class Type {
        CLICK_ON_ITEM_AVATAR,
        CLICK_ON_ITEM,
        REFRESH_SEARCH,
        REQUEST_MORE,
        SHOW_SEARCH_PARAMS,
        REQUEST_PERMISSIONS,
    }
}
