package drug.vokrug.uikit.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration

/**
 * The ripple the app themes provide (DgvgComposeTheme, DgvgComposePopupTheme) through
 * LocalRippleConfiguration: the material ripple in the pressed content's own colour, with the
 * material default alpha.
 */
@OptIn(ExperimentalMaterialApi::class)
object RippleThemeHolder {
    /**
     * Uses the default arguments only: no colour override and the default alpha. The themes share
     * this one instance.
     */
    val rippleTheme: RippleConfiguration = RippleConfiguration()
}
