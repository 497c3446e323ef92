/*
 * Sets the Big size of the gradient primary button: 10 vertical and 19.dp horizontal padding, big
 * font and 22.dp icons. Colours come from the parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonGradientPrimaryBigStyle : DgvgActionButtonGradientPrimaryStyle() {

    override val contentPadding: PaddingValues
        @Composable
        get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 10,
            horizontalPadding = 19.dp,
        )

    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.bigFontStyle(DgvgComposeTheme)

    override val iconSize: Dp
        get() = 22.dp

    /**
     * The counter comes from the normal primary family rather than a gradient-named style, so it
     * looks like the counter on normal primary Big buttons.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalPrimaryBigStyle
}
