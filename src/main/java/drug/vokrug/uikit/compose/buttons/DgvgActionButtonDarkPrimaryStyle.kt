/*
 * Holds the colors shared by every dark primary button size. Enabled buttons get a solid
 * primaryLight fill with primaryDark content, and disabled ones get a quaternaryLightLight fill
 * with tertiaryLight content. Subclasses supply only the size values.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDarkPrimaryStyle : DgvgActionButtonStyle() {
    /**
     * Two equal gradient stops give a flat fill while still meeting the Brush type that the base
     * style declares.
     */
    override val backgroundColor: Brush
        @Composable get() =
        Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.static.primaryLight,
                DgvgComposeTheme.colors.static.primaryLight
            )
        )

    override val disabledBackgroundColor: Brush
        @Composable get() =
        Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.static.quaternaryLightLight,
                DgvgComposeTheme.colors.static.quaternaryLightLight
            )
        )

    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.primaryDark

    /**
     * This is the same disabled content color as the dark plain family, so disabled buttons of
     * both families look alike.
     */
    override val disabledContentColor: Color
        @Composable get() = DgvgComposeTheme.colors.static.tertiaryLight
}
