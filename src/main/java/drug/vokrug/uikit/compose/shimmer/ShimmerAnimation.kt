/*
 * Paints a horizontal transparent-colour-transparent gradient band whose position comes from the
 * measured width and an animation progress running from 0 to 1. shimmerBackground repeats that
 * progress forever on a linear tween, while shimmerOnce plays it once each time its trigger turns
 * true, using a power easing. Both store the width reported by onSizeChanged in remembered state
 * that feeds the offset. ShimmerItem wraps the looping form in an empty Box, and the previews show
 * it over a rounded panel in both themes.
 */
package drug.vokrug.uikit.compose.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

import kotlin.math.pow

private val previewItemShape: Shape =
    RoundedCornerShape(8.dp)

@Composable
fun ShimmerItem(
    modifier: Modifier = Modifier,
    color: Color = getDefaultShimmerColor()
) {
    Box(
        modifier = modifier.shimmerBackground(
            color = color
        )
    )
}

@Composable
private fun ShimmerPreview(isDarkTheme: Boolean) {
    DgvgComposeTheme(isDarkTheme) {
        Scaffold(
            backgroundColor = DgvgComposeTheme.colors.background.primary
        ) {
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .height(200.dp)
                    .background(
                        shape = previewItemShape,
                        color = DgvgComposeTheme.colors.custom.tabBar
                    )
            ) {
                ShimmerItem(
                    modifier = Modifier.fillMaxSize(),
                    color = DgvgComposeTheme.colors.labels.quaternary
                )
            }
        }
    }
}

@ExperimentalMaterialApi
@Preview(name = "Dark")
@Composable
fun ShimmerPreviewDark() = ShimmerPreview(true)

@ExperimentalMaterialApi
@Preview(name = "Light")
@Composable
fun ShimmerPreviewLight() = ShimmerPreview(false)

@Composable
internal fun getDefaultShimmerColor(): Color = DgvgComposeTheme.colors.labels.quaternary

/**
 * composed gives each modified element its own remembered width and transition. With width 300 and
 * gradientWidth 200, progress 0 puts the band at -200..0, progress 0.5 at 50..250 and progress 1
 * at 300..500, so the band enters and leaves fully outside the item.
 */
internal fun Modifier.shimmerBackground(
    color: Color? = null,
    gradientWidth: Float = 200.0f,
    duration: Int = 1200,
): Modifier = composed {
    val shimmerColor = color ?: getDefaultShimmerColor()
    // Stays 0 until the first measure, so until then the band only moves from -gradientWidth to 0.
    var width by remember { mutableStateOf(0f) }
    val progress by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = duration, easing = LinearEasing))
    )
    // The highlight travels from fully left of the item to fully right of it
    val start = -gradientWidth + (width + gradientWidth) * progress
    onSizeChanged { width = it.width.toFloat() }
        .background(
            Brush.linearGradient(
                colors = listOf(Color.Transparent, shimmerColor, Color.Transparent),
                start = Offset(start, 0f),
                end = Offset(start + gradientWidth, 0f)
            )
        )
}

internal fun Modifier.shimmerOnce(
    color: Color,
    trigger: Boolean,
    gradientWidth: Float = 200.0f,
    duration: Int = 1200,
    acceleration: Float = 1f,
    overlapEnd: Boolean = false,
): Modifier = composed {
    var width by remember { mutableStateOf(0f) }
    val progress = remember { Animatable(0f) }
    // Keyed on trigger, so the effect restarts only when the flag changes. A change to false
    // cancels a running animation and leaves progress where it stopped.
    LaunchedEffect(trigger) {
        if (trigger) {
            // Resetting first lets a later true trigger replay from the left. Otherwise progress
            // would stay at 1 and animateTo would have nothing to do.
            progress.snapTo(0f)
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = duration,
                    easing = Easing { fraction -> fraction.pow(acceleration) }
                )
            )
        }
    }
    // With overlapEnd the highlight runs fully past the item's end
    val travel = if (overlapEnd) width + gradientWidth else width
    val start = -gradientWidth + travel * progress.value
    onSizeChanged { width = it.width.toFloat() }
        .background(
            Brush.linearGradient(
                colors = listOf(Color.Transparent, color, Color.Transparent),
                start = Offset(start, 0f),
                end = Offset(start + gradientWidth, 0f)
            )
        )
}
