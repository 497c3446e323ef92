/*
 * Sets the Large size of the destructive tint button with the same padding, big font and 22.dp
 * icons as the Big variant. The translucent red colours come from the tint parent style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDestructiveTintLargeStyle : DgvgActionButtonDestructiveTintStyle() {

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
     * Pairs the button with the Large tint counter. This reference is all that separates this
     * style from the Big one.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDestructiveTintLargeStyle
}
