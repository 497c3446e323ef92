package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttonstyles.ButtonStyleHelpers
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * This size sits between Medium and Big: medium font and 18.dp icon with wider 8 and 16.dp
 * padding. DarkPlainXMedium repeats these values.
 */
data object DgvgActionButtonDarkPrimaryXMediumStyle : DgvgActionButtonDarkPrimaryStyle() {
    @Composable
    override fun getFontStyle(): TextStyle = ButtonStyleHelpers.getMediumFontStyle(DgvgComposeTheme)

    @Composable
    override fun getContentPadding(): PaddingValues =
        ButtonStyleHelpers.getContentPadding(vertical = 8, horizontal = 16.dp)

    override val iconSize: Dp
        get() = 18.dp

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPrimaryXMediumStyle
}
