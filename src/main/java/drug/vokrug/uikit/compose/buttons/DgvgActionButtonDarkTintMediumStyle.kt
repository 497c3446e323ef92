/*
 * Defines the Medium size of the dark-tint action button. It fixes padding, icon size, font and
 * counter style, and takes every colour from DgvgActionButtonDarkTintStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

public data object DgvgActionButtonDarkTintMediumStyle : DgvgActionButtonDarkTintStyle() {
    @get:Composable
    override val contentPadding: PaddingValues
        get() = ButtonStyleHelpers.paddingValues(7, 12.dp)

    override val iconSize: Dp
        get() = 18.dp

    @get:Composable
    override val fontStyle: TextStyle
        get() = ButtonStyleHelpers.fontStyle(DgvgComposeTheme)

    /**
     * Pairs this button size with the medium dark-tint counter widget style, so the counter's look
     * changes with the button size.
     */
    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkTintMediumStyle
}
