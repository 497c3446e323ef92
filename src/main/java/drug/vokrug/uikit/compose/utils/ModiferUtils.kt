/*
 * Fades a composable's edges by masking its drawn pixels with a brush.
 */
package drug.vokrug.uikit.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The offscreen layer keeps the DstIn blend on this content only, not on what lies beneath.
 */
fun Modifier.fadingEdge(
    brush: Brush,
) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        // DstIn keeps content only where the brush has alpha, so transparent brush areas fade it
        // out.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
