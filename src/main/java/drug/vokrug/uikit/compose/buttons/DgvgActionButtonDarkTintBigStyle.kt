package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttonstyles.ButtonStyleHelpers
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Sizing copies DgvgActionButtonDarkPrimaryBigStyle value for value. Colors are inherited from
 * DgvgActionButtonDarkTintStyle, and the counter uses the matching tint style.
 */
data object DgvgActionButtonDarkTintBigStyle : DgvgActionButtonDarkTintStyle() {
    @Composable
    override fun getFontStyle(): TextStyle = ButtonStyleHelpers.getLargeFontStyle(DgvgComposeTheme)

    @Composable
    override fun getContentPadding(): PaddingValues =
        ButtonStyleHelpers.getContentPadding(vertical = 10, horizontal = 19.dp)

    override val iconSize: Dp
        get() = 22.dp

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkTintBigStyle
}
