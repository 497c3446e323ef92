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
 * Only three faces exist here: 400, 600 and 700. Any other requested weight goes through font
 * matching to one of them. The 590 used below lands on the 600 file.
 */
private val fonts = FontFamily(
    Font(R.font.roboto_regular, weight = FontWeight.W400),
    Font(R.font.roboto_medium, weight = FontWeight.W600),
    Font(R.font.roboto_bold, weight = FontWeight.W700),
)

/**
 * A fresh set is built on every call. Styles that share a size usually share line height and
 * letter spacing and differ only in weight. For example, Regular1 and Emphasized4 are both 17sp on
 * a 22sp line with -0.43sp spacing, at weights 400 and 590. Regular9 and Bold12 set no letter
 * spacing, so it stays unspecified and a merged style's spacing applies.
 */
@Composable
fun getDgvgComposeTypography(): DgvgComposeTypography = DgvgComposeTypography(
    Emphasized1 = TextStyle(fontFamily = fonts, fontSize = 28.sp, lineHeight = 34.sp, letterSpacing = -0.4.sp, fontWeight = FontWeight(400)),
    Bold1 = TextStyle(fontFamily = fonts, fontSize = 28.sp, lineHeight = 34.sp, letterSpacing = -0.4.sp, fontWeight = FontWeight(590)),

    Emphasized2 = TextStyle(fontFamily = fonts, fontSize = 22.sp, lineHeight = 28.sp, letterSpacing = 0.35.sp, fontWeight = FontWeight(400)),
    Bold2 = TextStyle(fontFamily = fonts, fontSize = 22.sp, lineHeight = 28.sp, letterSpacing = 0.35.sp, fontWeight = FontWeight(700)),

    Emphasized3 = TextStyle(fontFamily = fonts, fontSize = 20.sp, lineHeight = 24.sp, letterSpacing = 0.38.sp, fontWeight = FontWeight(400)),
    Bold3 = TextStyle(fontFamily = fonts, fontSize = 20.sp, lineHeight = 24.sp, letterSpacing = 0.38.sp, fontWeight = FontWeight(600)),

    Emphasized4 = TextStyle(fontFamily = fonts, fontSize = 17.sp, lineHeight = 22.sp, letterSpacing = -0.43.sp, fontWeight = FontWeight(590)),
    Bold4 = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(590)),
    Bold5 = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 20.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(590)),
    Bold6 = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 18.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(590)),
    Bold7 = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 20.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(590)),
    Bold8 = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = -0.15.sp, fontWeight = FontWeight(590)),
    Bold9 = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 18.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(590)),
    Bold10 = TextStyle(fontFamily = fonts, fontSize = 13.sp, lineHeight = 28.sp, letterSpacing = -0.08.sp, fontWeight = FontWeight(590)),
    Bold11 = TextStyle(fontFamily = fonts, fontSize = 13.sp, lineHeight = 28.sp, letterSpacing = -0.08.sp, fontWeight = FontWeight(590)),
    Regular1 = TextStyle(fontFamily = fonts, fontSize = 17.sp, lineHeight = 22.sp, letterSpacing = -0.43.sp, fontWeight = FontWeight(400)),

    Regular2 = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(400)),
    Regular3 = TextStyle(fontFamily = fonts, fontSize = 16.sp, lineHeight = 20.sp, letterSpacing = -0.31.sp, fontWeight = FontWeight(400)),
    Regular4 = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 20.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(400)),
    Regular5 = TextStyle(fontFamily = fonts, fontSize = 15.sp, lineHeight = 18.sp, letterSpacing = -0.23.sp, fontWeight = FontWeight(400)),
    Regular6 = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = -0.15.sp, fontWeight = FontWeight(400)),
    Regular7 = TextStyle(fontFamily = fonts, fontSize = 14.sp, lineHeight = 18.sp, letterSpacing = -0.15.sp, fontWeight = FontWeight(400)),
    Regular8 = TextStyle(fontFamily = fonts, fontSize = 13.sp, lineHeight = 18.sp, letterSpacing = -0.08.sp, fontWeight = FontWeight(400)),
    Regular9 = TextStyle(fontFamily = fonts, fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(400)),
    Bold12 = TextStyle(fontFamily = fonts, fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight(590)),

    Regular10 = TextStyle(fontFamily = fonts, fontSize = 9.sp, lineHeight = 12.sp, letterSpacing = 0.17.sp, fontWeight = FontWeight(400)),
    Bold13 = TextStyle(fontFamily = fonts, fontSize = 9.sp, lineHeight = 12.sp, letterSpacing = 0.17.sp, fontWeight = FontWeight(590)),

    CollapseLink = TextStyle(fontFamily = fonts, fontSize = 10.sp, lineHeight = 12.sp, letterSpacing = 0.12.sp, fontWeight = FontWeight(590))
)

/**
 * This is a static local: if the provided value changes, everything under the provider recomposes,
 * not just the readers.
 */
val LocalDgvgComposeTypography: ProvidableCompositionLocal<DgvgComposeTypography> = staticCompositionLocalOf {
    // This default is used when no theme provider sits above the reader. Every slot is
    // TextStyle.Default, so such text renders unstyled rather than failing.
    DgvgComposeTypography(
        Emphasized1 = TextStyle.Default,
        Bold1 = TextStyle.Default,
        Emphasized2 = TextStyle.Default,
        Bold2 = TextStyle.Default,
        Emphasized3 = TextStyle.Default,
        Bold3 = TextStyle.Default,
        Emphasized4 = TextStyle.Default,
        Bold4 = TextStyle.Default,
        Bold5 = TextStyle.Default,
        Bold6 = TextStyle.Default,
        Bold7 = TextStyle.Default,
        Bold8 = TextStyle.Default,
        Bold9 = TextStyle.Default,
        Bold10 = TextStyle.Default,
        Bold11 = TextStyle.Default,
        Regular1 = TextStyle.Default,
        Regular2 = TextStyle.Default,
        Regular3 = TextStyle.Default,
        Regular4 = TextStyle.Default,
        Regular5 = TextStyle.Default,
        Regular6 = TextStyle.Default,
        Regular7 = TextStyle.Default,
        Regular8 = TextStyle.Default,
        Regular9 = TextStyle.Default,
        Bold12 = TextStyle.Default,
        Regular10 = TextStyle.Default,
        Bold13 = TextStyle.Default,
        CollapseLink = TextStyle.Default
    )
}
