/*
 * Defines the app's text styles: a Roboto font family with three faces, a composable factory that
 * builds a DgvgComposeTypography with fixed sizes, line heights, letter spacing and weights, and a
 * static composition local that carries it. The theme functions in Theme.kt provide
 * getDgvgComposeTypography() through LocalDgvgComposeTypography. Composables below them read the
 * styles from that local, while readers with no such provider above them get a fallback in which
 * every style is TextStyle.Default.
 */
package drug.vokrug.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import drug.vokrug.uikit.R

/**
 * Maps weights 400, 600 and 700 to the regular, medium and bold files. Styles below often ask for
 * 590, which has no exact face. Compose's weight matching follows the CSS rules and, for a weight
 * above 500, checks heavier weights first, so 590 resolves to the W600 medium face.
 */
private val fonts = FontFamily(
    Font(R.font.roboto_regular, weight = FontWeight.W400),
    Font(R.font.roboto_medium, weight = FontWeight.W600),
    Font(R.font.roboto_bold, weight = FontWeight.W700),
)

/**
 * Reads no composition state, so it returns equal values on every call, but it builds a new
 * instance each time it is invoked. R and B pairs share size, line height and spacing and differ
 * only in weight, and the B weights vary: title1B uses 590, title2B 700 and title3B 600. Compact
 * variants keep the size and shrink the line height, for example headline2B at 16/24 sp versus
 * headline2BCompact at 16/20 sp. headline4BCompact also tightens spacing from -0.15 to -0.23 sp.
 * caption1R and caption1B set no letter spacing, so that property stays unspecified.
 */
@Composable
fun getDgvgComposeTypography(): DgvgComposeTypography = DgvgComposeTypography(
    title1R = TextStyle(fontFamily = fonts, fontSize = 28.sp, lineHeight = 34.sp, letterSpacing = -0.4.sp, fontWeight = FontWeight(400)),
    title1B = TextStyle(fontFamily = fonts, fontSize = 28.sp, lineHeight = 34.sp, letterSpacing = -0.4.sp, fontWeight = FontWeight(590)),

    title2R = TextStyle(fontFamily = fonts, fontSize = 22.sp, lineHeight = 28.sp, letterSpacing = 0.35.sp, fontWeight = FontWeight(400)),
    title2B = TextStyle(fontFamily = fonts, fontSize = 22.sp, lineHeight = 28.sp, letterSpacing = 0.35.sp, fontWeight = FontWeight(700)),

    title3R = TextStyle(fontFamily = fonts, fontSize = 20.sp, lineHeight = 24.sp, letterSpacing = 0.38.sp, fontWeight = FontWeight(400)),
    title3B = TextStyle(fontFamily = fonts, fontSize = 20.sp, lineHeight = 24.sp, letterSpacing = 0.38.sp, fontWeight = FontWeight(600)),

    headline1B = TextStyle(fontFamily = fonts, fontSize = 17.sp, lineHeight = 22.sp, letterSpacing = -0.43.sp, fontWeight = FontWeight(590)),
    headline2B = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(590)),
    headline2BCompact = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 20.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(590)),
    headline3BCompact = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 18.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(590)),
    headline3B = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 20.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(590)),
    headline4B = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = -0.15.sp, fontWeight = FontWeight(590)),
    headline4BCompact = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 18.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(590)),
    headline5B = TextStyle(fontFamily = fonts, fontSize = 13.sp, lineHeight = 28.sp, letterSpacing = -0.08.sp, fontWeight = FontWeight(590)),
    headline5Caps = TextStyle(fontFamily = fonts, fontSize = 13.sp, lineHeight = 28.sp, letterSpacing = -0.08.sp, fontWeight = FontWeight(590)),
    body1 = TextStyle(fontFamily = fonts, fontSize = 17.sp, lineHeight = 22.sp, letterSpacing = -0.43.sp, fontWeight = FontWeight(400)),

    body2 = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(400)),
    body2Compact = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 20.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(400)),
    subhead1R = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 20.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(400)),
    subhead1RCompact = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 18.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(400)),
    subhead2R = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = -0.15.sp, fontWeight = FontWeight(400)),
    subhead2RCompact = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 18.sp, letterSpacing = -0.15.sp, fontWeight = FontWeight(400)),
    footnote = TextStyle(fontFamily = fonts, fontSize = 13.sp, lineHeight = 18.sp, letterSpacing = -0.08.sp, fontWeight = FontWeight(400)),
    caption1R = TextStyle(fontFamily = fonts, fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(400)),
    caption1B = TextStyle(fontFamily = fonts, fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(590)),

    caption2R = TextStyle(fontFamily = fonts, fontSize = 9.sp, lineHeight = 12.sp, letterSpacing = 0.17.sp, fontWeight = FontWeight(400)),
    caption2B = TextStyle(fontFamily = fonts, fontSize = 9.sp, lineHeight = 12.sp, letterSpacing = 0.17.sp, fontWeight = FontWeight(590)),

    rubricCaps = TextStyle(fontFamily = fonts, fontSize = 10.sp, lineHeight = 12.sp, letterSpacing = 0.12.sp, fontWeight = FontWeight(590))
)

/**
 * Because this is a static local, readers are not tracked one by one, and a change in the provided
 * value recomposes the whole subtree under the provider.
 */
val LocalDgvgComposeTypography: ProvidableCompositionLocal<DgvgComposeTypography> = staticCompositionLocalOf {
    // This fallback fills every field with TextStyle.Default, so text read outside a DgvgCompose
    // theme renders in the plain default style instead of failing.
    DgvgComposeTypography(
        title1R = TextStyle.Default,
        title1B = TextStyle.Default,
        title2R = TextStyle.Default,
        title2B = TextStyle.Default,
        title3R = TextStyle.Default,
        title3B = TextStyle.Default,
        headline1B = TextStyle.Default,
        headline2B = TextStyle.Default,
        headline2BCompact = TextStyle.Default,
        headline3BCompact = TextStyle.Default,
        headline3B = TextStyle.Default,
        headline4B = TextStyle.Default,
        headline4BCompact = TextStyle.Default,
        headline5B = TextStyle.Default,
        headline5Caps = TextStyle.Default,
        body1 = TextStyle.Default,
        body2 = TextStyle.Default,
        body2Compact = TextStyle.Default,
        subhead1R = TextStyle.Default,
        subhead1RCompact = TextStyle.Default,
        subhead2R = TextStyle.Default,
        subhead2RCompact = TextStyle.Default,
        footnote = TextStyle.Default,
        caption1R = TextStyle.Default,
        caption1B = TextStyle.Default,
        caption2R = TextStyle.Default,
        caption2B = TextStyle.Default,
        rubricCaps = TextStyle.Default
    )
}
