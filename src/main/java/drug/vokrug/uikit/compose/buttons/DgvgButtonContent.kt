/*
 * Lays out a button's visible parts. A Box paints the background and applies the style's padding,
 * and a Row inside it centres each optional part, drawn only when its value is non-null. The text,
 * the highlighted text and the counter's layout all follow buttonStyle. Only the counter gets
 * counterStyle and the enabled flag, so that flag changes nothing else here.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The inside of a [DgvgButton]: the background brush in the button's circle shape, and centred
 * in it the text, the highlighted sub-text and the counter, in the style's font and padding. A
 * count above [maxCount] shows as "maxCount+".
 */
@Composable
fun DgvgButtonContent(
    backgroundColor: Brush,
    buttonStyle: DgvgActionButtonStyle,
    contentColor: Color,
    count: Int?,
    enabled: Boolean,
    highlightedText: String?,
    maxCount: Int?,
    text: String?,
) {
    Box(
        modifier = Modifier
            .background(backgroundColor, CircleShape)
            .padding(buttonStyle.contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            if (text != null) {
                Text(text = text, style = buttonStyle.fontStyle, color = contentColor, maxLines = 1)
            }
            // The 4dp gap comes before the highlighted text itself, so highlighted text shown
            // without main text starts with a gap.
            if (highlightedText != null) {
                Spacer(Modifier.width(4.dp))
                // Drawn in the same font and colour at 60% alpha, which sets it apart from the
                // main text without a second style.
                Text(
                    text = highlightedText,
                    style = buttonStyle.fontStyle,
                    color = contentColor.copy(alpha = 0.6f),
                    maxLines = 1,
                )
            }
            if (count != null) {
                Spacer(Modifier.width(4.dp))
                // Example: count 120 with maxCount 99 shows "99+"; a count equal to maxCount, or
                // any count with no maxCount, shows as is.
                val countText = if (maxCount != null && count > maxCount) "$maxCount+" else count.toString()
                DgvgButtonCounterWidget(
                    text = countText,
                    counterStyle = buttonStyle.counterStyle,
                    enabled = enabled,
                )
            }
        }
    }
}
