/*
 * Declares the time widget composable taking a Long time, plus a themed preview calling it with 0.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Preview
@Composable
fun DgvgStreamChatTimeWidgetPreview() {
    DgvgComposeTheme {
        StreamChatTimeWidget(0)
    }
}

@Composable
fun StreamChatTimeWidget(time: Long) {
}
