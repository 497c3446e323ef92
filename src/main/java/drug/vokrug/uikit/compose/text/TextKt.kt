/*
 * Text composables and a font-size helper built on Material Text. One composable shrinks its font
 * over repeated layout passes and stays invisible until the text fits. Another bolds the part of a
 * string before its first period. An Int extension converts to sp while capping the system font
 * scale.
 */
package drug.vokrug.uikit.compose.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun AutoResizedText(
    text: String,
    style: TextStyle = MaterialTheme.typography.h6,
    color: Color = DgvgComposeTheme.colors.labels.primary,
    modifier: Modifier = Modifier
) {
    // Holds the style that is actually applied. onTextLayout replaces it with a smaller copy,
    // which recomposes Text and lays it out again, so sizing moves forward one pass at a time.
    val resizedTextStyle = remember { mutableStateOf(style) }
    // Stays false until a layout fits in both width and height, so oversized intermediate passes
    // are never drawn.
    val shouldDraw = remember { mutableStateOf(false) }
    val defaultFontSize = MaterialTheme.typography.h6.fontSize

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (shouldDraw.value) {
                drawContent()
            }
        },
        color = color,
        style = resizedTextStyle.value,
        onTextLayout = { result ->
            if (!result.didOverflowWidth && !result.didOverflowHeight) {
                shouldDraw.value = true
            } else {
                resizedTextStyle.value =
                    resizedTextStyle.value.copy(
                        fontSize =
                        if (resizedTextStyle.value.fontSize.isUnspecified) {
                            // An unspecified size cannot be scaled, so the first overflow switches
                            // to the h6 size and later passes shrink from there.
                            defaultFontSize
                        } else {
                            // Each overflowing pass cuts the size by a fifth: 20.sp becomes 16.sp,
                            // then 12.8.sp, until nothing overflows.
                            resizedTextStyle.value.fontSize * 0.8
                        }
                    )
            }
        }
    )
}

@Composable
fun BoldStartText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    // Text before the first '.' is bold and the rest, starting with that '.', is plain: "Hi. All"
    // gives "Hi" and ". All".
    val firstPart = text.take(text.indexOfFirst { it == '.' })
    val secondPart = text.substring(text.indexOfFirst { it == '.' })

    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(firstPart)
            }
            withStyle(
                style = SpanStyle()
            ) {
                append(secondPart)
            }
        },
        modifier = modifier,
        color = color,
        style = style
    )
}

/**
 * Переводит Int в sp, ограничивая масштаб шрифта значением maxScale
 */
@Composable
fun Int.toSpWithMaxScale(maxScale: Float = 1.25f): TextUnit {
    val fontScale = LocalDensity.current.fontScale
    // Dividing by fontScale cancels the system scaling applied later, so the shown size is
    // maxScale times this: 16 at fontScale 2.0 gives 10.sp, displayed as 20, which is 16 × 1.25.
    return if (fontScale > maxScale) {
        (maxScale * this / fontScale).sp
    } else {
        this.sp
    }
}
