/*
 * Draws a round icon button: a Material IconButton with a filled circular background and a one-dp
 * circular border, sized from the size argument for both the button and its icon. A null click
 * handler disables the button rather than making it a no-op, and any extra content is composed
 * after the icon inside the same button.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.R

/**
 * Black at 12% alpha, so the button tints whatever lies behind it instead of hiding it.
 */
val ControlButtonBackgroundColor = Color.Black.copy(alpha = 0.12f)
val ControlButtonIconTint = Color.White

@Composable
fun StreamIconButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    size: StreamIconButtonSize = StreamIconButtonSize.Default,
    backgroundColor: Color = ControlButtonBackgroundColor,
    borderColor: Color = Color.Transparent,
    iconTint: Color = ControlButtonIconTint,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    // The enabled flag depends only on whether onClick is non-null, so a button built without a
    // handler ignores taps; the safe call inside the lambda just guards the invocation.
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = modifier
            .background(backgroundColor, CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .size(size.size),
        enabled = onClick != null
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(size.iconSize),
            tint = iconTint
        )
        // Composed after the icon in the same slot, so extra content is stacked over the icon.
        content()
    }
}

@Preview
@Composable
fun StreamIconButtonPreview(enabled: Boolean) {
    DgvgComposeTheme {
        StreamIconButton(
            icon = R.drawable.ic_cross
        )
    }
}
