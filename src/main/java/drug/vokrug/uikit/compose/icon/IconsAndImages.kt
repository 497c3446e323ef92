/*
 * Draws a drawable resource or an image source with a gradient brush painted only over its visible
 * pixels. Both functions share one modifier chain: an offscreen graphics layer, a default 36dp
 * size, then a cached draw step that draws the content and then a brush rectangle blended with
 * SrcAtop.
 */
package drug.vokrug.uikit.compose.icon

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
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage

/**
 * Because the caller's modifier comes before size(36.dp), a size set by the caller limits the
 * final size; 36dp applies only when the caller sets none.
 */
@Composable
fun GradientIcon(
    modifier: Modifier = Modifier,
    brushGradient: Brush,
    @DrawableRes resId: Int
) {
    Icon(
        imageVector = ImageVector.vectorResource(resId),
        contentDescription = null,
        // Alpha below 1 forces an offscreen layer, so SrcAtop only tints the drawn content
        modifier = modifier
            .graphicsLayer(alpha = 0.99f)
            .size(36.dp)
            .drawWithCache {
                onDrawWithContent {
                    // The content must be drawn first, since SrcAtop takes its alpha from whatever
                    // is already in the layer.
                    drawContent()
                    // With an opaque brush, a pixel of the icon at alpha 0.5 takes the brush color
                    // at alpha 0.5, and transparent pixels stay transparent.
                    drawRect(brushGradient, blendMode = BlendMode.SrcAtop)
                }
            }
    )
}

@Composable
fun GradientImage(
    modifier: Modifier = Modifier,
    imageSource: ImageSource,
    brushGradient: Brush
) {
    // Repeats GradientIcon's draw logic for any image source.
    MultiSourceImage(
        imageSource,
        // Alpha below 1 forces an offscreen layer, so SrcAtop only tints the drawn content
        modifier
            .graphicsLayer(alpha = 0.99f)
            .size(36.dp)
            .drawWithCache {
                onDrawWithContent {
                    drawContent()
                    // Called after drawContent, as in GradientIcon, so only the image's visible
                    // pixels take the gradient.
                    drawRect(brushGradient, blendMode = BlendMode.SrcAtop)
                }
            }
    )
}
