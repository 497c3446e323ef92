/*
 * Defines the Small size of the dark-tint action button, which has the smallest icon of the
 * dark-tint sizes. Its colours come from DgvgActionButtonDarkTintStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

public data object DgvgActionButtonDarkTintSmallStyle : DgvgActionButtonDarkTintStyle() {
    @get:Composable
    override val contentPadding: PaddingValues
        get() = ButtonStyleHelpers.paddingValues(5, 10.dp)

    override val iconSize: Dp
        get() = 16.dp

    /**
     * Reads headline5B from the theme directly. The Medium and XMedium sizes go through
     * ButtonStyleHelpers.fontStyle instead.
     */
    @get:Composable
    override val fontStyle: TextStyle
        get() = DgvgComposeTheme.typography.headline5B

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkTintSmallStyle
}
