package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Smallest gradient size: 5 vertical and 10.dp horizontal padding, headline5B and a 16.dp icon,
 * like the other Small styles. The counter comes from the NormalPrimary family, like the other
 * gradient sizes.
 */
data object DgvgActionButtonGradientPrimarySmallStyle : DgvgActionButtonGradientPrimaryStyle() {

    /**
     * 5 is in dp. The result is 5.dp above and below and 10.dp at each side.
     */
    override val contentPadding: PaddingValues
        @Composable
        get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 5,
            horizontalPadding = 10.dp,
        )

    override val fontStyle: TextStyle
        @Composable
        get() = DgvgComposeTheme.typography.headline5B

    override val iconSize: Dp
        get() = 16.dp

    /**
     * Borrowed from the NormalPrimary family; the gradient family has no counter styles of its
     * own.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalPrimarySmallStyle
}
