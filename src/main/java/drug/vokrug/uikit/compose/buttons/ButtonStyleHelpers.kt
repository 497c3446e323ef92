package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Fonts and paddings that the button and counter styles share, read from the theme's typography.
 * Small sizes read the theme directly (headline5B for buttons, caption2B for counters); these
 * helpers give the larger sizes.
 */
object ButtonStyleHelpers {

    /** Padding of a button: [verticalPadding] in dp above and below, [horizontalPadding] aside. */
    fun contentPadding(verticalPadding: Int, horizontalPadding: Dp): PaddingValues =
        PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding.dp)

    /**
     * Alias of contentPadding. For example, (8, 16.dp) gives 8.dp above and below and 16.dp at
     * each side.
     */
    fun getContentPadding(vertical: Int, horizontal: Dp): PaddingValues =
        contentPadding(vertical, horizontal)

    /**
     * Alias of contentPadding.
     */
    fun paddingValues(vertical: Int, horizontal: Dp): PaddingValues =
        contentPadding(vertical, horizontal)

    /** Text of medium buttons (Medium, XMedium). */
    @Composable
    fun mediumFontStyle(theme: DgvgComposeTheme): TextStyle = theme.typography.headline4B

    /**
     * Alias of mediumFontStyle.
     */
    @Composable
    fun getMediumFontStyle(theme: DgvgComposeTheme): TextStyle = mediumFontStyle(theme)

    /** Text of large buttons (Big, Large). */
    @Composable
    fun largeFontStyle(theme: DgvgComposeTheme): TextStyle = theme.typography.headline3B

    /**
     * Alias of largeFontStyle.
     */
    @Composable
    fun getLargeFontStyle(theme: DgvgComposeTheme): TextStyle = largeFontStyle(theme)

    /**
     * Big shares the Large font, so both change together.
     */
    @Composable
    fun bigFontStyle(theme: DgvgComposeTheme): TextStyle = largeFontStyle(theme)

    /** Text of the gray buttons of the larger sizes. */
    @Composable
    fun grayFontStyle(theme: DgvgComposeTheme): TextStyle = largeFontStyle(theme)

    /** The font shared by the sizes above Small, for buttons and their counters alike. */
    @Composable
    fun fontStyle(theme: DgvgComposeTheme): TextStyle = mediumFontStyle(theme)

    /** Counter text of the sizes above Small. */
    @Composable
    fun counterFontStyle(theme: DgvgComposeTheme): TextStyle = theme.typography.caption1B

    /**
     * Alias of counterFontStyle, caption1B.
     */
    @Composable
    fun textStyle(theme: DgvgComposeTheme): TextStyle = counterFontStyle(theme)
}
