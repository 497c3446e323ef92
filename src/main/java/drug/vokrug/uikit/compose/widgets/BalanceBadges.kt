/*
 * Draws a clickable capsule badge showing a diamond, a numeric balance and a plus icon. Every
 * colour and the text style come from a DgvgBalanceBadgeStyle. DgvgBalanceDiamondBadge picks the
 * diamond drawable from the style and wraps everything in an elevated Surface that handles the
 * click. BalanceBadgeContent lays out the bordered row and reads each colour from the style while
 * composing. The file-level opt-in is needed for the Material Surface overload that takes onClick.
 * The previews render both styles under the light and dark themes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package drug.vokrug.uikit.compose.widgets

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun DgvgBalanceDiamondBadge(
        modifier: Modifier = Modifier,
        balance: Long,
        style: DgvgBalanceBadgeStyle,
        onClick: () -> Unit
) {
    // The drawable is chosen by equality with the null style object. Every other style, including
    // any other subclass, gets the coloured diamond.
    val separatorPainter =
            if (style == DgvgBalanceDiamondNullBadgeStyle)
                painterResource(id = R.drawable.ic_diamond_null_balance)
            else painterResource(id = R.drawable.ic_diamond_colored)

    // CircleShape rounds the corners by half the smaller side, so on this wider-than-tall row it
    // gives a capsule. The semantics block marks the badge as a button for accessibility services.
    Surface(
            modifier = modifier
                    .semantics { role = Role.Button },
            onClick = onClick,
            shape = CircleShape,
            color = style.getBackgroundColor(),
            elevation = 2.dp
    ) {
        BalanceBadgeContent(
                style = style,
                separatorPainter = separatorPainter,
                balance = balance
        )
    }
}

/**
 * The two annotations render the same preview with the night flag set and cleared, so both theme
 * palettes can be checked.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun DgvgBalanceDiamondBadgePreview() {
    // The theme wrapper is required because every style getter reads DgvgComposeTheme while
    // composing.
    DgvgComposeTheme {
        BalanceBadgePreviewContent()
    }
}

/**
 * Inside of the badge, within its border: the diamond (tinted when the style gives a start tint,
 * else in its own colours), the balance, and the plus that leads to replenishment.
 */
@Composable
private fun BalanceBadgeContent(
        style: DgvgBalanceBadgeStyle,
        separatorPainter: Painter,
        balance: Long
) {
    // The border comes before the padding, so it is drawn at the outer edge with 8dp horizontal
    // and 4dp vertical space inside it. spacedBy puts 4dp between the three children.
    Row(
            modifier = Modifier
                    .border(1.dp, style.getBorderColor(), CircleShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        val startIconTint = style.getStartIconTint()
        // Icon applies a tint even when none is passed, so Image is the branch that keeps the
        // drawable's original colours.
        if (startIconTint != null) {
            Icon(
                    painter = separatorPainter,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = startIconTint
            )
        } else {
            Image(
                    painter = separatorPainter,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
            )
        }
        // The balance is printed with plain toString, so there is no digit grouping. For example,
        // 1250 shows as "1250", and a negative value keeps its minus sign.
        Text(
                text = balance.toString(),
                color = style.getTextColor(),
                style = style.getTextStyle()
        )
        // The plus icon is always tinted, using the style's end tint.
        Icon(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = style.getEndIconTint()
        )
    }
}

/**
 * Both styles: a positive balance on the base style and a zero balance on the null style.
 */
@Composable
private fun BalanceBadgePreviewContent() {
    Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DgvgBalanceDiamondBadge(balance = 1250, style = DgvgBalanceDiamondBaseBadgeStyle, onClick = {})
        // A zero balance paired with the null style shows the null-balance diamond drawable.
        DgvgBalanceDiamondBadge(balance = 0, style = DgvgBalanceDiamondNullBadgeStyle, onClick = {})
    }
}
