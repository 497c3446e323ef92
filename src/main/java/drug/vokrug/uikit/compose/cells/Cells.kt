/*
 * Lays out a full-width row with an optional leading icon followed by a column holding a title and
 * a subtitle. The icon can come from a drawable resource, drawn either through a gradient tint or
 * with its own colors, or from an image source that is always drawn through the gradient. If both
 * are given, both are drawn. Empty strings hide their text line.
 */
package drug.vokrug.uikit.compose.cells

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.icon.GradientIcon
import drug.vokrug.uikit.compose.icon.GradientImage
import drug.vokrug.uikit.widget.image.ImageSource

@Composable
fun IconWithTextCell(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes icon: Int? = null,
    iconAsset: ImageSource? = null,
    iconTint: Boolean = true
) {

    // The two brand gradient colors form a left-to-right brush that both gradient icon paths
    // share.
    val iconColor = listOf(
        DgvgComposeTheme.colors.gradient.brandMedium1,
        DgvgComposeTheme.colors.gradient.brandMedium2
    )

    val colorFilter = Brush.horizontalGradient(iconColor)
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null){
            // iconTint only affects the drawable resource; with false the resource keeps its own
            // colors.
            if (iconTint){
                GradientIcon(
                    resId = icon,
                    brushGradient = colorFilter
                )
            } else {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null
                )
            }
        }
        // Checked apart from icon, so passing both gives two icons side by side.
        if (iconAsset != null){
            GradientImage(
                imageSource = iconAsset,
                brushGradient = colorFilter
            )
        }
        // The 12 dp start padding applies even when no icon is drawn, so the text is always inset
        // from the row's start.
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // An empty title is left out, so a cell with only a subtitle shows the subtitle at the
            // top.
            if (title.isNotEmpty()){
                Text(
                    text = title,
                    color = DgvgComposeTheme.colors.labels.primary,
                    style = MaterialTheme.typography.subtitle1.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            if (subtitle.isNotEmpty()){
                Text(
                    text = subtitle,
                    color = DgvgComposeTheme.colors.labels.tertiary,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
