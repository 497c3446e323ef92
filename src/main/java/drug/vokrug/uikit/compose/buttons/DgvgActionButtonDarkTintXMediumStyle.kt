/*
 * Defines the XMedium size of the dark-tint action button. It has the same 18.dp icon and font
 * helper as the Medium size, but larger padding arguments. Its colours come from
 * DgvgActionButtonDarkTintStyle.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

public data object DgvgActionButtonDarkTintXMediumStyle : DgvgActionButtonDarkTintStyle() {
    /**
     * Passes 8 and 16.dp, the largest values among the dark-tint sizes. Medium passes 7 and 12.dp,
     * and Small passes 5 and 10.dp.
     */
    @get:Composable
    override val contentPadding: PaddingValues
        get() = ButtonStyleHelpers.paddingValues(8, 16.dp)

    override val iconSize: Dp
        get() = 18.dp

    @get:Composable
    override val fontStyle: TextStyle
        get() = ButtonStyleHelpers.fontStyle(DgvgComposeTheme)

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkTintXMediumStyle
}
