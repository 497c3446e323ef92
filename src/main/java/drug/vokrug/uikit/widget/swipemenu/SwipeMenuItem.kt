/*
 * Holds one swipe menu action: icon, two colors and click handler.
 */
package drug.vokrug.uikit.widget.swipemenu

import androidx.annotation.DrawableRes

class SwipeMenuItem(
    @DrawableRes val icon: Int,
    val foregroundColor: Int,
    val backgroundColor: Int,
    val onClick: () -> Unit
)
