/*
 * Sets the sizes of the small dark plain action button, the tightest plain step with 10 by 5 dp
 * padding and a 16 dp icon.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

data object DgvgActionButtonDarkPlainSmallStyle : DgvgActionButtonDarkPlainStyle() {

    @get:Composable
    override val contentPadding: PaddingValues
        get() = PaddingValues(horizontal = 10.dp, vertical = 5.dp)

    override val iconSize = 16.dp

    /**
     * Reads headline5B directly from the typography, unlike the larger steps, which use the
     * theme's shorthand font styles.
     */
    @get:Composable
    override val fontStyle: TextStyle
        get() = DgvgComposeTheme.typography.headline5B

    override val counterStyle: DgvgButtonCounterWidgetStyle
        get() = DgvgButtonCounterWidgetDarkPlainSmallStyle
}
