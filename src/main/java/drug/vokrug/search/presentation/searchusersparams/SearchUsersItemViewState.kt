/*
 * Display model for one row on the search parameters screen, tied to the Field it edits.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import drug.vokrug.account.domain.Field

/**
 * The icon and title color are Android resource ids, not colors or images.
 */
data class SearchUsersItemViewState(
    val type: Type,
    @DrawableRes val iconRes: Int,
    val title: String,
    val field: Field,
    @ColorRes val titleColor: Int
) {
    enum class Type {
        PARAM,
        QUESTION;
    }
}
