/*
 * Draws horizontal progress bars that fill a background track with a gradient brush. In the
 * animated variant, one coroutine raises the bar from 6 to 16 dp, animates the filled fraction,
 * lowers the bar back to 6 dp and then calls onAnimationEnd. While the bar is raised, a
 * translucent white strip is drawn over the top of the fill, and a label sits at the fill's end.
 * The widths of the fill and the label, reported by their size callbacks, set one flag; that flag
 * moves the label over the fill and switches its colors and shadow. The plain variant draws a
 * fixed 6 dp bar at the given fraction, with no animation.
 */
package drug.vokrug.uikit.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.shimmer.shimmerOnce
import kotlin.math.roundToInt

@Composable
fun AnimatedGradientProgressBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = DgvgComposeTheme.colors.separator.opaque,
    shape: Shape = RoundedCornerShape(50),
    color: Brush,
    progress: Float,
    animationText: String,
    startAnimation: Boolean,
    durationScale: Float = 1f,
    onAnimationEnd: () -> Unit
) {
    // Both durations scale with durationScale; at 0.5 they become 75 ms and 300 ms, and the
    // remember key recomputes them when the scale changes.
    val textShiftDuration by remember(durationScale) { mutableStateOf((150 * durationScale).roundToInt()) }
    val animDuration by remember(durationScale) { mutableStateOf((600 * durationScale).roundToInt()) }
    // The value is a height in dp: 6 at rest and 16 when raised; it sets the ConstraintLayout
    // height below.
    val maxHeightBox = remember { Animatable(6f) }
    // The strip has zero height only at exactly 6; otherwise it is 1.5 times the current value, so
    // at 16 it is 24, which drawRect takes as pixels.
    val animatedGlowHeight by animateFloatAsState(
        targetValue = if (maxHeightBox.value == 6f) {
            0f
        } else {
            (maxHeightBox.value) * 1.5f
        }, label = "animatedGlowHeight"
    )
    // Non-zero progress has a floor of 0.07, so 0.02 shows as 0.07 and 0.5 stays 0.5, while 0
    // stays empty. Because remember has no key, later progress values reach the bar only through
    // the animateTo call in the effect.
    val animatedProgress = remember { Animatable(if (progress == 0f) 0f else progress.coerceAtLeast(0.07f)) }
    // When true, the label stays after the fill's end; when false, it is shifted back over the
    // fill.
    val textAfterProgress = remember { mutableStateOf(true) }
    val progressWidth = remember { mutableIntStateOf(0) }
    val textWidth = remember { mutableIntStateOf(0) }

    // For a label 40 px wide, the offset moves linearly from 0 to -40 over textShiftDuration, so
    // the label's right edge lines up with the fill's end.
    val animatedTextOffset by animateIntOffsetAsState(
        targetValue = if (textAfterProgress.value) {
            IntOffset(0, 0)
        } else {
            IntOffset(-textWidth.intValue, 0)
        },
        animationSpec = tween(textShiftDuration, easing = LinearEasing), label = "animatedTextOffset"
    )
    val animatedTextColor by animateColorAsState(
        targetValue = if (textAfterProgress.value) {
            Color(0xFFD46BE7)
        } else {
            Color(0xFFAB47BC)
        }, label = "animatedTextColor"
    )
    val animatedTextShadowColor by animateColorAsState(
        targetValue = if (textAfterProgress.value) {
            Color(0xFF3634A0)
        } else {
            Color(0xFF4CE1DF)
        }, label = "animatedTextShadowColor"
    )
    // The shadow shrinks from 3 px to 1 px and changes color together with the text.
    val animatedTextShadowOffset by animateOffsetAsState(
        targetValue = if (textAfterProgress.value) {
            Offset(3f, 3f)
        } else {
            Offset(1f, 1f)
        }, label = "animatedTextShadowOffset"
    )

    if (startAnimation) {
        // The effect is keyed on Unit, so it runs once while startAnimation stays true; if
        // startAnimation turns false, the effect leaves composition and its coroutine is
        // cancelled. Each animateTo suspends until it finishes, so the steps run in order, and
        // onAnimationEnd is called only when the final shrink completes, never after a
        // cancellation.
        LaunchedEffect(Unit) {
            // grow the bar, fill the progress, then shrink back to the resting height
            maxHeightBox.animateTo(16f, tween(textShiftDuration))
            animatedProgress.animateTo(
                if (progress == 0f) 0f else progress.coerceAtLeast(0.07f),
                tween(animDuration)
            )
            maxHeightBox.animateTo(6f, tween(textShiftDuration))
            onAnimationEnd()
        }
    }

    // Reading maxHeightBox.value here recomposes the layout on each animation frame, so the whole
    // bar grows and shrinks with it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(height = maxHeightBox.value.dp)
            .background(color = Color.Transparent, shape = shape)
    ) {
        val (backgroundRef, progressRef, textRef) = createRefs()
        Box(
            modifier = Modifier
                .background(color = backgroundColor, shape = shape)
                .fillMaxSize()
                .constrainAs(backgroundRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
        )
        // The brush background comes last in the chain, so it is part of the content that
        // drawWithContent draws first, and the glow strip is painted over it from the top edge.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction = animatedProgress.value)
                .constrainAs(progressRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .shimmerOnce(Color.White, startAnimation, 50f, 600, 1.2f)
                .onSizeChanged { size -> progressWidth.intValue = size.width }
                .drawWithContent {
                    drawContent()
                    drawRect(
                        color = Color.White.copy(alpha = 0.2f),
                        size = Size(size.width, animatedGlowHeight)
                    )
                }
                .background(brush = color, shape = shape)
        )
        // The label appears only while startAnimation is true and is anchored to the fill's end,
        // not to the track.
        AnimatedVisibility(
            visible = startAnimation,
            modifier = Modifier.constrainAs(textRef) {
                start.linkTo(progressRef.end)
                centerVerticallyTo(progressRef)
            },
            enter = fadeIn(animationSpec = tween(delayMillis = 50)) + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            // the text moves inside the bar once the filled part is wide enough
            LaunchedEffect(progressWidth.intValue, textWidth.intValue) {
                // For example, a 30 px fill with a 40 px label gives true, so the label stays
                // outside; at a 120 px fill it gives false and moves inside.
                textAfterProgress.value = progressWidth.intValue < textWidth.intValue
            }
            BasicText(
                text = animationText,
                modifier = Modifier
                    .offset { animatedTextOffset }
                    .onSizeChanged { size -> textWidth.intValue = size.width },
                style = TextStyle(
                    color = animatedTextColor,
                    shadow = Shadow(color = animatedTextShadowColor, offset = animatedTextShadowOffset)
                )
            )
        }
    }
}

@Composable
@Preview
fun AnimatedGradientProgressBarPreview() {
    DgvgComposeTheme {
        Column {
            Box(modifier = Modifier.height(height = 50.dp))
            // progress 1f with startAnimation true runs the full grow, fill and shrink cycle in
            // the preview.
            AnimatedGradientProgressBar(
                progress = 1f,
                animationText = "+200",
                startAnimation = true,
                color = Brush.linearGradient(colors = listOf(Color(0xFFD46BE7), Color(0xFFAB47BC))),
                onAnimationEnd = {}
            )
        }
    }
}

/**
 * The bar has a fixed 6 dp height, and progress is used as given, with no 0.07 floor. The outer
 * clip rounds both the track and the end of the fill.
 */
@Composable
fun GradientProgressBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = DgvgComposeTheme.colors.separator.opaque,
    shape: Shape = RoundedCornerShape(50),
    color: Brush,
    progress: Float
) {
    Box(
        modifier = modifier
            .height(height = Dp(value = 6f))
            .fillMaxWidth()
            .clip(shape)
            .background(
                color = backgroundColor
            )
    ) {
        // This clip comes after the background, so it does not round the fill's own drawing; the
        // parent's clip does that.
        Box(
            modifier = Modifier
                .background(
                    brush = color
                )
                .clip(shape)
                .fillMaxHeight()
                .fillMaxWidth(fraction = progress)
        )
    }
}

@Composable
@Preview
fun GradientProgressBarPreview() {
    DgvgComposeTheme {
        Column {
            Box(modifier = Modifier.height(height = 50.dp))
            // A half-filled static bar with a horizontal gradient, shown beneath a 50 dp spacer.
            GradientProgressBar(
                progress = 0.5f,
                color = Brush.horizontalGradient(listOf(Color(0xFFD46BE7), Color(0xFFAB47BC))),
            )
        }
    }
}
