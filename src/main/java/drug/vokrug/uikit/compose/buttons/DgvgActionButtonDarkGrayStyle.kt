/*
 * Holds the colors shared by every dark gray action button size, so each data object subclass only
 * supplies padding, icon size, font and counter style. Being sealed, it can be extended only
 * within this package and module.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDarkGrayStyle : DgvgActionButtonStyle() {

    /**
     * A two-stop gradient of one single color draws as a solid fill while still fitting the Brush
     * type this property requires.
     */
    @get:Composable
    override val backgroundColor: Brush
        get() = Brush.linearGradient(
            colors = listOf(
                DgvgComposeTheme.colors.static.quaternaryLightLight,
                DgvgComposeTheme.colors.static.quaternaryLightLight
            )
        )

    @get:Composable
    override val contentColor: Color
        get() = DgvgComposeTheme.colors.static.primaryLight

    /**
     * This is the same fill as the enabled state, so a disabled button is told apart only by its
     * content color.
     */
    @get:Composable
    override val disabledBackgroundColor: Brush
        get() = Brush.linearGradient(
            colors = listOf(
                DgvgComposeTheme.colors.static.quaternaryLightLight,
                DgvgComposeTheme.colors.static.quaternaryLightLight
            )
        )

    /**
     * When the button is disabled, tertiaryLight takes the place of the enabled primaryLight
     * content color.
     */
    @get:Composable
    override val disabledContentColor: Color
        get() = DgvgComposeTheme.colors.static.tertiaryLight
}
