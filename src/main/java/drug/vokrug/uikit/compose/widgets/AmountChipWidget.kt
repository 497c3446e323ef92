/*
 * Draws a pill-shaped chip that puts an amount image and the amount text side by side in one row.
 * The caller's selected flag and optional colour are passed through to AmountImage.
 */
package drug.vokrug.uikit.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.AmountImage

@Composable
fun AmountChipWidget(
        amountText: String,
        @DrawableRes iconRes: Int,
        selected: Boolean,
        color: Color? = null,
        modifier: Modifier = Modifier,
        textColor: Color = DgvgComposeTheme.colors.labels.secondary,
) {
    // The padding comes before the background, so the 12dp vertical gap stays outside the pill.
    // RoundedCornerShape(100) means 100 percent corners, which is clamped to half the height and
    // gives fully round ends.
    Row(modifier = modifier
            .padding(vertical = 12.dp)
            .background(
                    color = DgvgComposeTheme.colors.separator.elements,
                    shape = RoundedCornerShape(100)
            ),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp padding on every side of the 18dp image makes it 34dp square. It also supplies
        // the gap before the text.
        AmountImage(
                modifier = Modifier
                        .padding(8.dp)
                        .size(18.dp),
                resId = iconRes,
                useIcon = selected,
                iconColor = color
        )
        // The text gets only end padding, because the image's own padding already separates it
        // from the image.
        Text(
                modifier = Modifier.padding(end = 12.dp),
                text = amountText,
                color = textColor,
                fontSize = 14.sp
        )

    }
}
