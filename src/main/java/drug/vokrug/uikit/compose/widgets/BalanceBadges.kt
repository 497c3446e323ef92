package drug.vokrug.uikit.compose.widgets

import android.content.res.Configuration
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    // Only the null-balance style gets the null-balance icon; every other style, including the
    // base one, gets the coloured diamond.
    val separatorPainter =
            if (style == DgvgBalanceDiamondNullBadgeStyle)
                painterResource(id = R.drawable.ic_diamond_null_balance)
            else painterResource(id = R.drawable.ic_diamond_colored)

    // The Button role lets accessibility services announce the badge as clickable. The fill comes
    // from the style, so each style controls its own background.
    Surface(
            modifier = modifier
                    .semantics { role = Role.Button },
            onClick = onClick,
            shape = CircleShape,
            color = style.getBackgroundColor(),
            elevation = 2.dp
    ) {
        BalanceBadgeContentLambda(
                style = style,
                separatorPainter = separatorPainter,
                balance = balance
        )
    }
}

/**
 * Renders the same content in dark and light mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun DgvgBalanceDiamondBadgePreview() {
    DgvgComposeTheme {
        BalanceBadgePreviewContent()
    }
}
