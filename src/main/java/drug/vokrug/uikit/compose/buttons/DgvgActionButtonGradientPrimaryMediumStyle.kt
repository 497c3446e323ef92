/*
 * Sets the Medium size of the gradient primary button: 7 vertical and 12.dp horizontal padding,
 * medium font and 18.dp icons. Colours come from the parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonGradientPrimaryMediumStyle : DgvgActionButtonGradientPrimaryStyle() {

    override val contentPadding: PaddingValues
        @Composable
        get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 7,
            horizontalPadding = 12.dp,
        )

    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.mediumFontStyle(DgvgComposeTheme)

    override val iconSize: Dp
        get() = 18.dp

    /**
     * The counter comes from the normal primary family rather than a gradient-named style, so it
     * looks like the counter on normal primary Medium buttons.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalPrimaryMediumStyle
}
