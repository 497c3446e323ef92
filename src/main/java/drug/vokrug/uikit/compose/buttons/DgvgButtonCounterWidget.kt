/*
 * Draws a counter: the text sits in a row painted with a circle-shaped background, and the colors,
 * font and horizontal padding all come from a style object. The enabled flag picks between the
 * style's normal and disabled color pairs. The preview draws each listed style twice, enabled and
 * disabled, side by side.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun DgvgButtonCounterWidget(
    text: String?,
    counterStyle: DgvgButtonCounterWidgetStyle,
    enabled: Boolean = true,
) {
    // A null text draws nothing at all, not even an empty background.
    if (text == null) return
    // The style's color getters are composable, so they are read here in the widget body;
    // destructuring the pair keeps the background and content colors from the same state.
    val (backgroundColor, contentColor) =
        if (enabled) {
            counterStyle.run {
                backgroundColor to contentColor
            }
        } else {
            counterStyle.run {
                disabledBackgroundColor to disabledContentColor
            }
        }
    // CircleShape rounds the ends fully, so a short count looks round and a longer one becomes a
    // pill.
    Row(
        modifier = Modifier.background(backgroundColor, CircleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = contentColor,
            style = counterStyle.fontStyle,
            modifier = Modifier.padding(horizontal = counterStyle.horizontalPadding)
        )
    }
}


@Preview
@androidx.compose.runtime.Composable
private fun DgvgButtonCounterWidgetPreview() {
    DgvgComposeTheme {
        val counterStyles = listOf(
            DgvgButtonCounterWidgetNormalGraySmallStyle,
            DgvgButtonCounterWidgetNormalGrayMediumStyle,
            DgvgButtonCounterWidgetNormalGrayLargeStyle,
            DgvgButtonCounterWidgetNormalGrayXMediumStyle,
            DgvgButtonCounterWidgetNormalGrayBigStyle,
            DgvgButtonCounterWidgetNormalPlainLargeStyle,
            DgvgButtonCounterWidgetNormalPlainBigStyle,
        )
        // Each row shows one style enabled on the left and disabled on the right, 4 dp apart.
        counterStyles.forEach { style ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                DgvgButtonCounterWidget(
                    text = "343",
                    counterStyle = style,
                )
                Spacer(Modifier.width(4.dp))
                DgvgButtonCounterWidget(
                    text = "343",
                    enabled = false,
                    counterStyle = style,
                )
            }
        }
    }
}
