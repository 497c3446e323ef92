/*
 * Holds one tab's label and drawable icon for TabButtonsView.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.annotation.DrawableRes

data class TabViewState(
        val text: String = "",
        @DrawableRes val iconResId: Int = 0
)
