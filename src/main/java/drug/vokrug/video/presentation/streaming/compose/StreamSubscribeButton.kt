/*
 * Draws a pill-shaped subscribe toggle whose look is driven by one Boolean. When isSubscribed is
 * false, it is a 28 dp circle with a bold plus icon. When true, it widens to 94 dp and shows
 * localized text. Five animated values (width, two colors and two scales) switch targets together
 * from isSubscribed, so the text and icon swap places inside one box while the width changes.
 * Colors come from the theme through composable getters at the end of the file, and a null onClick
 * turns clicking off.
 */
package drug.vokrug.video.presentation.streaming.compose

import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.localizeCompose
import drug.vokrug.video.R

@Composable
fun StreamSubscribeButton(
    isSubscribed: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // 28 dp equals the fixed height, so when isSubscribed is false the clipped box is an exact
    // circle. When it is true, the box stretches to 94 dp to fit the text.
    val muteButtonWidth by animateDpAsState(
        targetValue = if (isSubscribed) 94.dp else 28.dp,
        label = "Button Animated Width"
    )

    // The text and icon colors are mirror images: whichever element is shown heads to the base
    // color while the other fades to zero alpha.
    val textColor by animateColorAsState(
        targetValue = if (isSubscribed) contentBaseColor else contentTransparentColor,
        label = "Text Color"
    )

    val plusIconColor by animateColorAsState(
        targetValue = if (isSubscribed) contentTransparentColor else contentBaseColor,
        label = "Icon Color"
    )

    // The scales mirror each other too: on subscribing, the text grows from 0.5 to 1 while the
    // icon shrinks from 1 to 0.5 and fades out.
    val textScale by animateFloatAsState(
        targetValue = if (isSubscribed) 1f else 0.5f,
        label = "Text Size"
    )

    val plusIconScale by animateFloatAsState(
        targetValue = if (isSubscribed) 0.5f else 1f,
        label = "Icon Size"
    )

    // The clip is applied before the background and clickable, so both the gradient and the click
    // feedback stay inside the rounded outline.
    Box(
        modifier = Modifier
            .width(muteButtonWidth)
            .height(28.dp)
            .clip(CircleShape)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        DgvgComposeTheme.colors.gradient.greenEmotions1,
                        DgvgComposeTheme.colors.gradient.greenEmotions2
                    )
                )
            )
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            )
    ) {
        // The text and icon are both centered and always composed; only alpha and scale decide
        // which one is seen.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .scale(textScale)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 2.dp),
            text = L10n.localizeCompose(
                "streaming_subscribe_on_streamer",
                "Подписаться"
            ),
            color = textColor,
            maxLines = 1,
            style = DgvgComposeTheme.typography.headline5B
        )

        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .scale(plusIconScale)
                .size(18.dp),
            painter = painterResource(id = R.drawable.ic_plus_bold),
            contentDescription = null,
            tint = plusIconColor
        )
    }
}

@Preview(
    name = "Light",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun StreamSubscribeButtonPreview() {
    DgvgComposeTheme {
        StreamSubscribeButton(
            isSubscribed = true,
            onClick = {}
        )
    }
}

/**
 * It is read through a composable getter, so it follows the current theme, such as light or dark
 * as in the two previews.
 */
private val contentBaseColor: Color
    @Composable get() = DgvgComposeTheme.colors.content.base

// Same color as contentBaseColor, fully transparent
private val contentTransparentColor: Color
    /**
     * Fading to this instead of a fixed transparent color keeps the hue constant, so the animation
     * changes only alpha.
     */
    @Composable get() = contentBaseColor.copy(alpha = 0f)
