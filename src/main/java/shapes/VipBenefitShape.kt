/*
 * A Compose shape that outlines the whole size as one rounded rectangle with equal corners, the
 * same in both layout directions.
 */
package shapes

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The outline of a VIP benefit tile: a rectangle with rounded corners, used for its border, its
 * highlight and its clip alike.
 */
class VipBenefitShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The 12 dp radius is converted to pixels at the current density; for example, density 2.0
        // gives 24 px on each corner.
        val radius = with(density) { 12.dp.toPx() }
        return Outline.Rounded(RoundRect(size.toRect(), CornerRadius(radius, radius)))
    }
}
