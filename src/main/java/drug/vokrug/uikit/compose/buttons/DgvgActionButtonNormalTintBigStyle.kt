/*
 * Supplies the Big sizing for the tinted action button, with colors from the tint parent. Its
 * padding, font and icon size match the Large tint style exactly, so the two differ only in the
 * counter style they return.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonNormalTintBigStyle : DgvgActionButtonNormalTintStyle() {
    override val contentPadding: PaddingValues
        @Composable get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 10,
            horizontalPadding = 19.dp
        )

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.largeFontStyle(
            theme = DgvgComposeTheme
        )

    /**
     * This is the one member that separates Big from Large, so size-specific counter changes
     * belong in the counter style.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalTintBigStyle

    override val iconSize: Dp
        get() = 22.dp
}
