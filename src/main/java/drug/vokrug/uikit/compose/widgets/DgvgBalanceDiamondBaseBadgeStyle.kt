/*
 * Supplies the base badge style, taking every colour and the text style from the current theme.
 * Its start tint is null, so the badge shows the diamond in its own colours. The plus icon is
 * tinted blue.
 */
package drug.vokrug.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Because this object is not equal to the null style object, the badge selects the coloured
 * diamond drawable for it.
 */
data object DgvgBalanceDiamondBaseBadgeStyle : DgvgBalanceBadgeStyle() {

    @Composable
    override fun getBackgroundColor() =
        DgvgComposeTheme.colors.background.modalTertiary

    @Composable
    override fun getBorderColor() =
        DgvgComposeTheme.colors.fills.tertiary

    @Composable
    override fun getTextColor() =
        DgvgComposeTheme.colors.labels.secondary

    /**
     * Returning null here sends the badge to the Image branch, so the coloured diamond keeps its
     * own colours.
     */
    @Composable
    override fun getStartIconTint(): Color? =
        null

    @Composable
    override fun getEndIconTint() =
        DgvgComposeTheme.colors.tints.blue

    @Composable
    override fun getTextStyle(): TextStyle =
        DgvgComposeTheme.typography.body2Compact
}
