/*
 * Describes one row of the search-parameters list: its kind, icon resource, title text and color,
 * and the Field it edits.
 */
package drug.vokrug.search.presentation.searchusersparams.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import drug.vokrug.account.domain.Field

data class SearchUsersItemViewState(
        val type: Type,
        @DrawableRes val iconRes: Int,
        val title: String,
        val field: Field,
        @ColorRes val titleColor: Int,
) {

    enum class Type {
        PARAM, QUESTION
    }
}
