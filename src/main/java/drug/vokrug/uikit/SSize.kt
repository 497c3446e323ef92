/*
 * Supplies one fixed SizeSpec whose eight measurements each pass through px with the context,
 * leaving radius to default to half the converted height.
 */
package drug.vokrug.uikit

import android.content.Context
import drug.vokrug.px

class SSize(context: Context) :
    SizeSpec(
        height = px(context, 32),
        iconSize = px(context, 24),
        iconLeftRightPadding = px(context, 4),
        textSize = px(context, 13),
        textRightPadding = px(context, 14),
        strokeWidth = px(context, 2),
        badgeRadius = px(context, 12),
        badgeTextSize = px(context, 12)
    )
