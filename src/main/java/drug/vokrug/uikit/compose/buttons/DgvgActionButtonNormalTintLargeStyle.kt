/*
 * Supplies the Large sizing for the tinted action button, inheriting its translucent primary
 * colors from the tint parent. Its values equal those of the Big tint style and only the counter
 * style differs, so editing one size without the other makes them diverge.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonNormalTintLargeStyle : DgvgActionButtonNormalTintStyle() {
    override val contentPadding: PaddingValues
        @Composable get() = ButtonStyleHelpers.contentPadding(
            verticalPadding = 10,
            horizontalPadding = 19.dp
        )

    override val fontStyle: TextStyle
        @Composable get() = ButtonStyleHelpers.largeFontStyle(
            theme = DgvgComposeTheme
        )

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetNormalTintLargeStyle

    override val iconSize: Dp
        get() = 22.dp
}
