/*
 * Draws a pill-shaped stream button whose background colour depends on the current stream mode,
 * plus dark and light previews. The button maps the mode to a colour and animates between colours
 * when the mode changes. The previews keep the mode in remembered state and move to the next mode
 * on each click via nextPreviewMode, which walks the cached mode array.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel

/**
 * values() builds a new array on every call, so it is cached once here for nextPreviewMode.
 */
private val modes = IVideoStreamingControlsViewModel.StreamMode.values()

@Composable
fun StartStreamButton(
    mode: IVideoStreamingControlsViewModel.StreamMode,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The when has no else branch, so adding a stream mode will not compile until it gets a colour
    // here.
    val backgroundColor = when (mode) {
        IVideoStreamingControlsViewModel.StreamMode.Premium -> Color.White
        IVideoStreamingControlsViewModel.StreamMode.Public -> DgvgComposeTheme.colors.backgroundInvert
        IVideoStreamingControlsViewModel.StreamMode.Private -> DgvgComposeTheme.colors.tints.orange
    }
    // When the mode changes, the colour fades from the previous one instead of jumping.
    val animatedBackgroundColor = animateColorAsState(backgroundColor, label = "Background Color")
    Button(
        onClick = onClick,
        modifier = modifier
            .height(44.dp)
            .widthIn(max = 216.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = animatedBackgroundColor.value,
        ),
    ) {

    }
}

@Preview
@Composable
fun StartStreamButtonPreviewDark() {
    StartStreamButtonPreview(true)
}

@Preview
@Composable
fun StartStreamButtonPreviewLight() {
    StartStreamButtonPreview(false)
}

@Composable
internal fun StartStreamButtonPreview(dark: Boolean) {
    DgvgComposeTheme(dark) {
        Column {
            // remember keeps the chosen mode across recompositions, and writing to it triggers a
            // redraw with the next colour.
            var previewMode by remember {
                mutableStateOf(IVideoStreamingControlsViewModel.StreamMode.Public)
            }
            StartStreamButton(
                mode = previewMode,
                onClick = { previewMode = previewMode.nextPreviewMode }
            )
        }
    }
}

/**
 * Cycles through all stream modes in declaration order.
 */
val IVideoStreamingControlsViewModel.StreamMode.nextPreviewMode: IVideoStreamingControlsViewModel.StreamMode
    get() = modes[(modes.indexOf(this) + 1) % modes.size]
