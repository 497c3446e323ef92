/*
 * Draws a horizontal row of round, medium-sized icon buttons for a streamer: an optional arrow
 * button, a microphone toggle and a share button. Every button goes through a private helper that
 * supplies theme colours, and only the microphone overrides them, based on the mute flag. Clicks
 * go straight out through callbacks that default to doing nothing, so the widget keeps no state of
 * its own.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * The default colours come from the theme, so a caller gets the standard container look unless it
 * passes its own.
 */
@Composable
private fun StreamerActionsButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    background: Color = DgvgComposeTheme.colors.widget.widgetContainer,
    border: Color = DgvgComposeTheme.colors.widget.widgetStroke,
    tint: Color = DgvgComposeTheme.colors.static.primaryLight
) {
    StreamIconButton(
        icon,
        size = StreamIconButtonSize.Medium,
        backgroundColor = background,
        borderColor = border,
        iconTint = tint,
        onClick = onClick
    )
}

/**
 * Buttons run left to right as arrow, microphone, share, and the other two shift left when the
 * arrow is hidden.
 */
@Composable
fun StreamerActionsWidget(
    modifier: Modifier,
    isMuted: Boolean,
    showArrowButton: Boolean = true,
    onArrowClick: () -> Unit = {},
    onMicClick: () -> Unit = {},
    onShareClick: () -> Unit = {}
) {
    Row(
        modifier = modifier.padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (showArrowButton) {
            StreamerActionsButton(
                icon = R.drawable.ic_arrow_triangle_circlepath_bold,
                onClick = onArrowClick
            )
        }

        // When muted, the microphone inverts the usual look with a light fill, an orange icon and
        // no outline. Otherwise it matches the other buttons.
        val micBackground: Color
        val micTint: Color
        val micBorder: Color
        if (isMuted) {
            micBackground = DgvgComposeTheme.colors.static.primaryLight
            micTint = DgvgComposeTheme.colors.tints.orange
            micBorder = Color.Transparent
        } else {
            micBackground = DgvgComposeTheme.colors.widget.widgetContainer
            micTint = DgvgComposeTheme.colors.static.primaryLight
            micBorder = DgvgComposeTheme.colors.widget.widgetStroke
        }
        // The icon also changes to a slashed microphone while muted.
        StreamerActionsButton(
            icon = if (isMuted) R.drawable.ic_mic_slash_fill else R.drawable.ic_mic_fill,
            background = micBackground,
            tint = micTint,
            border = micBorder,
            onClick = onMicClick
        )
        StreamerActionsButton(
            icon = R.drawable.ic_share_fill,
            onClick = onShareClick
        )
    }
}

/**
 * Shows the unmuted state with the arrow visible, inside the theme so that the colour defaults
 * resolve.
 */
@Composable
@Preview
fun StreamerActionsWidgetPreview(
    enabled: Boolean
) {
    DgvgComposeTheme {
        StreamerActionsWidget(
            modifier = Modifier,
            isMuted = false,
        )
    }
}
