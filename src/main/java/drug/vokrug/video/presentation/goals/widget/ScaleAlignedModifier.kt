/*
 * Scales a composable around one of the ScaleAlignment anchor points instead of always around its
 * center. API 26 and above move the graphics layer's transform origin to the anchor. Older devices
 * scale around the center and then translate by half of the growth to get the same result. An
 * interactive preview lets the box be dragged and clicked through the anchors, and next defines
 * the order in which it steps through them.
 */
package drug.vokrug.video.presentation.goals.widget

import android.os.Build
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import kotlin.math.roundToInt

/**
 * A scale of 1 leaves the layout unchanged for every alignment, because both branches then give
 * zero translation or a plain scale.
 */
fun Modifier.scaleAligned(scale: Float, alignment: ScaleAlignment = ScaleAlignment.Center): Modifier {
    return composed { ->
        if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 the layer keeps its default center origin, and the anchor is held in
            // place by translation.
            graphicsLayer {
                scaleX = scale
                scaleY = scale
                // Example: width 100, scale 2, TopStart (xMultiplier -1) gives (100 * 1 / 2) * 1 =
                // 50, so the box moves right by the 50 it grew past its left edge, and the left
                // edge stays put. Center gives 0.
                translationX = ((size.width * (scale - 1.0f)) / 2.0f) * -alignment.xMultiplier
                translationY = ((size.height * (scale - 1.0f)) / 2.0f) * -alignment.yMultiplier
            }
        } else {
            graphicsLayer {
                scaleX = scale;
                scaleY = scale;
                // Maps a multiplier from -1..1 to an origin fraction from 0..1: -1 becomes 0
                // (start edge), 0 becomes 0.5, and 1 becomes 1 (end edge).
                val xAlignmentMultiplier = (alignment.xMultiplier + 1) / 2f;
                transformOrigin = TransformOrigin(xAlignmentMultiplier, (alignment.yMultiplier + 1) / 2f);
            }
        }
    }
}

@Composable
@Preview(name = "Interactive")
fun ScaleAlignedModifierPreview() {
    DgvgComposeTheme(false) {
        // The first click only sets enabled, which starts the scale animation from 1 to 2. Later
        // clicks advance the stored alignment.
        val enabled = remember {
            mutableStateOf(false)
        }
        val alignment: MutableState<ScaleAlignment> = remember {
            mutableStateOf(ScaleAlignment.Center)
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // A low-bouncy spring, so the anchor behaviour stays visible while the scale
            // overshoots and settles.
            val scale by animateFloatAsState(
                targetValue = if (enabled.value) 2f else 1f,
                animationSpec = spring(Spring.DampingRatioLowBouncy)
            )
            var offsetX by remember { mutableStateOf(0f) }
            var offsetY by remember { mutableStateOf(0f) }
            Column(
                modifier = Modifier
                    .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                    .pointerInput(Unit) {
                        // Consuming each change keeps other gesture handlers from also reacting to
                        // the drag, and the accumulated offsets move the box through the offset
                        // modifier above.
                        detectDragGestures { change: PointerInputChange, dragAmount: Offset ->
                            change.consume()
                            offsetX += dragAmount.x
                            offsetY += dragAmount.y
                        }
                    }
                    .scaleAligned(
                        scale = scale,
                        alignment = if (enabled.value) alignment.value.next else alignment.value,
                    )
                    .clickable {
                        if (enabled.value) {
                            alignment.value = alignment.value.next
                        } else {
                            enabled.value = true
                        }
                    }
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(0.9f)
                    .border(1.dp, Color.Red),
            ) {
                Text(text = "Text with *bold* parts")
                Text(text = "Text with *bold* parts")
            }
        }

    }
}

// Cycles through the corner alignments; Center, the last entry, only leads into the cycle
val ScaleAlignment.next: ScaleAlignment
    get() {
        val alignments = ScaleAlignment.values()
        // Example with the declared order (TopStart 0 … Center 4): the modulus is 5 - 1 = 4, so
        // Center gives 5 % 4 = 1 (TopEnd) and BottomEnd gives 4 % 4 = 0 (TopStart). Adding an
        // entry or moving Center changes the cycle.
        return alignments.get((alignments.indexOf(this) + 1) % (alignments.size - 1))
    }
