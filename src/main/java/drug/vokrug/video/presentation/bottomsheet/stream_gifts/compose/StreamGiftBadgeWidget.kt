/*
 * Draws a small rounded pill badge with an upper-cased label for the New, Hot and Sale stream gift
 * types. Three private lookups keyed on the same type supply the two-color gradient, the label and
 * the text-shadow color. None returns before any lookup. Callers may pass only None, New, Hot or
 * Sale, since the gradient and the label are read with !! and the lookups yield null for any other
 * type. The previews stack the three badges under both themes.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
    // No badge is drawn for gifts without a badge type
    if (type == StreamGiftBadgeType.None) {
        return
    }

    val shape = RoundedCornerShape(24.dp)
    // The value is non-null only for New, Hot and Sale, and None has already returned by this
    // point.
    val gradient = getGradient(type = type)!!
    val shadowColor = getShadowColor(type = type)

    val brush = Brush.verticalGradient(
        colors = gradient,
    )
    // Modifier order matters here. The border is drawn on the full bounds. The 2dp padding then
    // insets the gradient fill, leaving a ring in the theme's elevation color around it. The last
    // horizontal padding keeps the label off the pill's rounded ends.
    val modifier = Modifier.border(
        width = 2.5.dp,
        color = DgvgComposeTheme.colors.background.elevation08dp,
        shape = shape,
    ).padding(
        all = 2.dp,
    ).background(
        brush = brush,
        shape = shape,
    ).padding(
        horizontal = 4.5.dp,
        )
        .wrapContentWidth()
        .wrapContentHeight()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The 1.5dp bottom padding lifts the label slightly. Its shadow sits 5 pixels lower with a
        // blur of 5, in a darker tone of the badge gradient.
        Text(
            modifier = Modifier.padding(
                bottom = 1.5.dp,
            ),
            text = getText(type = type)!!,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.W900,
                color = Color.White,
                textAlign = TextAlign.Center,
                letterSpacing = 0.32.sp,
                shadow = Shadow(
                    color = shadowColor,
                    offset = Offset(0.0f, 5.0f),
                    blurRadius = 5.0f,
                )
            ),
        )
    }
}

/**
 * Each color is a darker shade matching that type's gradient. Black covers any other type.
 */
private fun getShadowColor(type: StreamGiftBadgeType): Color {
    return when (type) {
        StreamGiftBadgeType.New -> Color(0xFFCD0875)
        StreamGiftBadgeType.Hot -> Color(0xFFD64D00)
        StreamGiftBadgeType.Sale -> Color(0xFFB6020C)
        else -> Color.Black
    }
}

/**
 * In the vertical gradient, the first color is at the top and the second at the bottom.
 */
private fun getGradient(type: StreamGiftBadgeType): List<Color>? {
    return when (type) {
        StreamGiftBadgeType.New -> listOf(
            Color(0xFFFC6767),
            Color(0xFFEC008C),
        )

        StreamGiftBadgeType.Hot -> listOf(
            Color(0xFFF09819),
            Color(0xFFFF512F),
        )

        StreamGiftBadgeType.Sale -> listOf(
            Color(0xFFFF533C),
            Color(0xFFC9000C),
        )

        else -> null
    }
}

/**
 * Upper-casing runs on the result of the when, so New yields "NEW", while null passes through the
 * safe call unchanged.
 */
private fun getText(type: StreamGiftBadgeType): String? {
    return when (type) {
        StreamGiftBadgeType.New -> "New"
        StreamGiftBadgeType.Hot -> "Hot"
        StreamGiftBadgeType.Sale -> "Sale"
        else -> null
    }
        ?.uppercase()
}

/**
 * Wraps the three badges in the app theme so the border ring picks up that theme's elevation
 * color.
 */
@Composable
fun StreamGiftBadgeWidgetPreview(
    darkTheme: Boolean
) {
    DgvgComposeTheme(darkTheme = darkTheme) {
        Column {
            StreamGiftBadgeWidget(type = StreamGiftBadgeType.New)
            StreamGiftBadgeWidget(type = StreamGiftBadgeType.Hot)
            StreamGiftBadgeWidget(type = StreamGiftBadgeType.Sale)
        }
    }
}

@Preview
@Composable
fun StreamGiftBadgeWidgetPreviewDark() {
    // Renders the badges with the dark theme.
    StreamGiftBadgeWidgetPreview(true)
}

@Preview
@Composable
fun StreamGiftBadgeWidgetPreviewLight() {
    // Renders the badges with the light theme.
    StreamGiftBadgeWidgetPreview(false)
}
