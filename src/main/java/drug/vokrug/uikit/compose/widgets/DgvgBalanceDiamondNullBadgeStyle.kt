/*
 * Supplies a single, stateless badge style whose text style and colours are read from
 * DgvgComposeTheme during composition, so each getter must be called inside a composable.
 */
package drug.vokrug.uikit.compose.widgets

import androidx.compose.runtime.Composable
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.ButtonColorValues

data object DgvgBalanceDiamondNullBadgeStyle : DgvgBalanceBadgeStyle() {
    @Composable
    override fun getTextStyle() =
        DgvgComposeTheme.typography.body2Compact

    /**
     * Start and end icons share the same tint, both taken from ButtonColorValues.tint with the
     * theme.
     */
    @Composable
    override fun getStartIconTint() =
        ButtonColorValues.tint(DgvgComposeTheme)

    @Composable
    override fun getEndIconTint() =
        ButtonColorValues.tint(DgvgComposeTheme)

    @Composable
    override fun getTextColor() =
        DgvgComposeTheme.colors.static.secondaryLight

    @Composable
    override fun getBackgroundColor() =
        DgvgComposeTheme.colors.tints.blue

    @Composable
    override fun getBorderColor() =
        DgvgComposeTheme.colors.fills.tertiary
}
