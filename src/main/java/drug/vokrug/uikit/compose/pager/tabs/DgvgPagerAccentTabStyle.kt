/*
 * Gives the accent look for pager tabs: a transparent background, with the selected icon and
 * selected text both in the controls accent color. Each getter is composable and reads
 * DgvgComposeTheme, so the values follow whichever theme is active during composition.
 */
package drug.vokrug.uikit.compose.pager.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgPagerAccentTabStyle : DgvgPagerTabStyle() {
    override val backgroundColor: Color
        @Composable get() = Color.Transparent

    override val iconTint: Color
        @Composable get() = DgvgComposeTheme.colors.controls.accent

    override val unselectedIconTint: Color
        @Composable get() = DgvgComposeTheme.colors.custom.iconLight

    override val unselectedContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.labels.secondary

    override val selectedContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.controls.accent

    override val textStyle: TextStyle
        @Composable get() = DgvgComposeTheme.typography.headline4BCompact

    /**
     * The indicator uses the theme's select border color rather than the accent color.
     */
    override val indicatorColor: Color
        @Composable get() = DgvgComposeTheme.colors.custom.borderSelect
}
