/*
 * Lets its content be dragged vertically, then either springs it back or, past a set distance,
 * slides it away and reports dismissal. A DragState value drives control: the drag callbacks move
 * it between Idle, Dragged and Dismissed, and an effect keyed on it runs the matching animation.
 * While dragging, the raw drag offset positions the box. After release, an Animatable takes over
 * from that offset. Opacity fades with distance.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.giftoffer.widget.DragState
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun DraggableArea(
    startOffset: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    enabled: State<Boolean> = mutableStateOf(true),
    threshold: Dp? = null,
    onDraggingChanged: (dragged: Boolean) -> Unit = { },
    onDismiss: () -> Unit = { },
    content: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    val startOffsetPx = with(density) { startOffset.toPx() }
    val heightPx = with(density) { height.toPx() }
    // Without a threshold, fading spans the full height, so with height 480dp the content is fully
    // transparent at a 480dp offset.
    val thresholdPx = threshold?.let { with(density) { it.toPx() } } ?: heightPx
    val state =
        remember { mutableStateOf(DragState.Idle) }
    var dragOffsetY by remember { mutableStateOf(0f) }
    var animatable = remember { Animatable(0f) }
    // Once released, the animation continues from where the drag ended
    if (state.value != DragState.Dragged) {
        // The remember here sits in a conditional group, so leaving and re-entering this branch
        // creates a fresh Animatable seeded with the offset where the drag ended; the line above
        // only covers the first frame of dragging.
        animatable = remember { Animatable(dragOffsetY) }
        // Resetting during composition makes the next drag start from zero, because the Animatable
        // has already captured the old value.
        dragOffsetY = 0f
    }

    // The effect restarts on every state change, cancelling any running animation; Dragged needs
    // no animation because the offset follows the finger directly.
    LaunchedEffect(state.value) {
        when (state.value) {
            DragState.Idle -> animatable.animateTo(0f)
            DragState.Dismissed -> {
                // The exit direction follows the sign of the current offset, so an upward drag
                // leaves by a negative full height.
                animatable.animateTo(if (animatable.value < 0f) -heightPx else heightPx)
                // Called only after the exit animation finishes; if the effect is cancelled first,
                // it never runs.
                onDismiss()
            }
            else -> Unit
        }
    }

    val offsetY =
        if (state.value != DragState.Dragged) {
            animatable.value
        } else {
            dragOffsetY
        }

    // For example, with a threshold of 480px and an offset of 120px in either direction, alpha is
    // (480 − 120) / 480 = 0.75.
    val alpha = (thresholdPx - abs(offsetY)) / thresholdPx

    // Release past startOffset dismisses the content. Dragging stays disabled once Dismissed, so a
    // new gesture cannot interrupt the exit.
    Box(
        modifier =
        modifier
            .wrapContentSize()
            .offset {
                IntOffset(0, offsetY.roundToInt())
            }
            .draggable(
                state = rememberDraggableState { dragDelta -> dragOffsetY += dragDelta },
                orientation = Orientation.Vertical,
                enabled = state.value in listOf(DragState.Idle, DragState.Dragged) && enabled.value,
                onDragStarted = {
                    state.value = DragState.Dragged
                    onDraggingChanged(true)
                },
                onDragStopped = {
                    onDraggingChanged(false)
                    state.value =
                        if (abs(dragOffsetY) > startOffsetPx) DragState.Dismissed else DragState.Idle
                }
            )
            .graphicsLayer { this.alpha = alpha },
        content = content
    )
}

@Preview
@Composable
fun DraggableAreaPreview() {
    DgvgComposeTheme {
        // With startOffset 48dp, releasing after more than 48dp of travel dismisses the card.
        DraggableArea(
            startOffset = 48.dp,
            height = 480.dp
        ) {
            Box(
                modifier =
                Modifier
                    .padding(vertical = 2.dp)
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(color = Color.White)
                    .height(64.dp)
                    .fillMaxWidth()
            )
        }
    }
}
