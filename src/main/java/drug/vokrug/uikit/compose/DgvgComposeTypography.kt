/*
 * Groups a fixed set of Compose text styles into one immutable value, so a whole typography scale
 * can be built and passed around as a unit. Each style is its own constructor property, and a
 * caller must supply every one of them.
 */
package drug.vokrug.uikit.compose

import androidx.compose.ui.text.TextStyle

/**
 * The data class equals, hashCode and copy cover only the 28 constructor styles; caption3 is a
 * getter and is left out, so copy(caption2R = x) also changes caption3 to x.
 */
data class DgvgComposeTypography(
    val title1R: TextStyle,
    val title1B: TextStyle,
    val title2R: TextStyle,
    val title2B: TextStyle,
    val title3R: TextStyle,
    val title3B: TextStyle,
    val headline1B: TextStyle,
    val headline2B: TextStyle,
    val headline2BCompact: TextStyle,
    val headline3B: TextStyle,
    val headline3BCompact: TextStyle,
    val headline4B: TextStyle,
    val headline4BCompact: TextStyle,
    val headline5B: TextStyle,
    val headline5Caps: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body2Compact: TextStyle,
    val subhead1R: TextStyle,
    val subhead1RCompact: TextStyle,
    val subhead2R: TextStyle,
    val subhead2RCompact: TextStyle,
    val footnote: TextStyle,
    val caption1R: TextStyle,
    val caption1B: TextStyle,
    val caption2R: TextStyle,
    val caption2B: TextStyle,
    val rubricCaps: TextStyle,
) {
    /** The smallest caption under its short name: caption2R. */
    val caption3: TextStyle
        get() = caption2R
}
