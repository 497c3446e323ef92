/*
 * A menu entry that also carries a drawable resource and a tint. The tint is annotated as a color
 * value, not as a resource id.
 */
package drug.vokrug.uikit.widget.menu

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class MenuItemWithIcon(val id: Long,
                            val title: String,
                            @DrawableRes val iconResId: Int,
                            @ColorInt val iconTintResId: Int,
                            val onClick: () -> Unit = {})
