/*
 * Draws a vector drawable resource as an icon filled with a gradient brush instead of a flat tint.
 * The icon is drawn first, then a rectangle of the brush is painted over it, and the offscreen
 * layer keeps that blend from touching what lies behind.
 */
package drug.vokrug.uikit.compose.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp

@Composable
fun GradientIcon(
    modifier: Modifier = Modifier,
    brushGradient: Brush,
    @DrawableRes resId: Int,
    size: Dp
) {
    // The null contentDescription makes accessibility services treat the icon as decorative.
    Icon(
        imageVector = ImageVector.vectorResource(id = resId),
        contentDescription = null,
        modifier = modifier
            // alpha below 1 renders into an offscreen layer, so the gradient blends only over the icon
            .graphicsLayer(alpha = 0.99f)
            .size(size)
            .drawWithCache {
                onDrawWithContent {
                    drawContent()
                    // SrcAtop uses the icon's alpha as a mask, so the gradient replaces the
                    // glyph's colour and the transparent areas around it stay clear.
                    drawRect(brushGradient, blendMode = BlendMode.SrcAtop)
                }
            }
    )
}
