/*
 * Defines the Big size of the destructive gray action button, with colours from
 * DgvgActionButtonDestructiveGrayStyle. Its padding, icon size and font match the Large style
 * exactly, and only the counter style differs. As separate data objects, the two sizes never
 * compare equal.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

public data object DgvgActionButtonDestructiveGrayBigStyle : DgvgActionButtonDestructiveGrayStyle() {
    @get:Composable
    override val contentPadding: PaddingValues
        get() = ButtonStyleHelpers.paddingValues(10, 19.dp)

    override val iconSize: Dp
        get() = 22.dp

    /**
     * Uses grayFontStyle, as the Large size does. The Medium and XMedium gray sizes use the plain
     * fontStyle helper instead.
     */
    @get:Composable
    override val fontStyle: TextStyle
        get() = ButtonStyleHelpers.grayFontStyle(DgvgComposeTheme)

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructiveGrayBigStyle
}
