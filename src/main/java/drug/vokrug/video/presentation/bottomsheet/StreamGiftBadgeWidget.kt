/*
 * Draws a small rounded pill badge that labels a stream gift as new, on sale or hot, and draws
 * nothing for None. The composable gets three values per type from private helpers: a two-color
 * gradient, a text shadow color and an uppercase label. It layers them inside a bordered, padded
 * Box. The gradient and label helpers return null for unmapped types and the composable asserts
 * them non-null, so every type other than None must appear in both helpers. Two previews render
 * the New badge in dark and light theme.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.videostreams.StreamGiftBadgeType

@Composable
fun StreamGiftBadgeWidget(
    type: StreamGiftBadgeType
) {
    // Returning before any layout means a None badge takes up no space at all.
    if (type == StreamGiftBadgeType.None) return

    val shape = RoundedCornerShape(24.dp)

    // Modifier order matters here. The border is drawn outermost, the 2.dp padding leaves a gap
    // between border and fill, and the 4.5.dp horizontal padding sits inside the gradient around
    // the text. Border and background share one shape, so their corners line up.
    Box(
        modifier = Modifier
            .border(
                width = 2.5.dp,
                color = DgvgComposeTheme.colors.elevation.elevation08dp,
                shape = shape
            )
            .padding(2.dp)
            .background(
                brush = Brush.verticalGradient(getGradient(type = type)!!),
                shape = shape
            )
            .padding(horizontal = 4.5.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The shadow offset of (0, 5) puts the tinted shadow straight below the letters.
        Text(
            text = getText(type = type)!!,
            modifier = Modifier
                .padding(bottom = 1.5.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 0.32.sp,
                shadow = Shadow(
                    color = getShadowColor(type = type),
                    offset = Offset(0f, 5f),
                    blurRadius = 5f
                ),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Wraps the badge in the app theme so the themed border color resolves in previews.
 */
@Composable
fun StreamGiftBadgeWidgetPreview(darkTheme: Boolean) {
    DgvgComposeTheme(darkTheme = darkTheme) {
        StreamGiftBadgeWidget(type = StreamGiftBadgeType.New)
    }
}

@Composable
@Preview
fun StreamGiftBadgeWidgetPreviewDark() {
    StreamGiftBadgeWidgetPreview(darkTheme = true)
}

@Composable
@Preview
fun StreamGiftBadgeWidgetPreviewLight() {
    StreamGiftBadgeWidgetPreview(darkTheme = false)
}

/**
 * The first color is the top of the vertical gradient and the second is the bottom.
 */
private fun getGradient(type: StreamGiftBadgeType): List<Color>? {
    return when (type) {
        StreamGiftBadgeType.New -> listOf(Color(0xFFFC6767), Color(0xFFEC008C))
        StreamGiftBadgeType.Sale -> listOf(Color(0xFFFF533C), Color(0xFFC9000C))
        StreamGiftBadgeType.Hot -> listOf(Color(0xFFF09819), Color(0xFFFF512F))
        else -> null
    }
}

/**
 * Unlisted types fall back to a black shadow instead of failing.
 */
private fun getShadowColor(type: StreamGiftBadgeType): Color {
    return when (type) {
        StreamGiftBadgeType.New -> Color(0xFFCD0875)
        StreamGiftBadgeType.Sale -> Color(0xFFB6020C)
        StreamGiftBadgeType.Hot -> Color(0xFFD64D00)
        else -> Color.Black
    }
}

/**
 * The uppercase call applies to the whole result, so "New" renders as "NEW", and the safe call
 * passes null through for unlisted types.
 */
private fun getText(type: StreamGiftBadgeType): String? {
    return when (type) {
        StreamGiftBadgeType.New -> "New"
        StreamGiftBadgeType.Hot -> "Hot"
        StreamGiftBadgeType.Sale -> "Sale"
        else -> null
    }?.uppercase()
}
