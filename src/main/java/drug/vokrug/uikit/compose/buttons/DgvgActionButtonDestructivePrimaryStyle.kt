/*
 * Supplies the colours of the destructive primary button: a solid red fill, a disabled fill, and
 * content colours from the shared ButtonColorValues helpers. Size variants extend this sealed
 * class and add only padding, font, icon size and counter style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

sealed class DgvgActionButtonDestructivePrimaryStyle : DgvgActionButtonStyle() {

    override val backgroundColor: Brush
        @Composable
        get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.tints.red,
                DgvgComposeTheme.colors.tints.red,
            )
        )

    override val contentColor: Color
        @Composable
        get() = ButtonColorValues.contentColor(DgvgComposeTheme)

    override val disabledBackgroundColor: Brush
        @Composable
        get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.custom.disabled,
                DgvgComposeTheme.colors.custom.disabled,
            )
        )

    override val disabledContentColor: Color
        @Composable
        get() = ButtonColorValues.disabledContentColor(DgvgComposeTheme)
}
