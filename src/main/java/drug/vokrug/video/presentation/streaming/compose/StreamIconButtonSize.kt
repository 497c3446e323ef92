/*
 * Fixed pairs of button and icon dimensions in dp for stream icon buttons; StreamHeader repeats
 * Small's values.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class StreamIconButtonSize(val size: Dp, val iconSize: Dp) {
    Small(32.dp, 16.dp),
    Medium(40.dp, 24.dp),
    Default(44.dp, 26.dp),
    StreamHeader(32.dp, 16.dp)
}
