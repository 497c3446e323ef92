/*
 * Gives every dark-tint size the same colours, so each subclass sets only sizes. When enabled, the
 * fill is the brand colour at 10% alpha and the content colour comes from ButtonColorValues. When
 * disabled, both come from the static light palette. Because the class is sealed, its subclasses
 * must stay in this package and module, which lets a `when` over them be exhaustive.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

public sealed class DgvgActionButtonDarkTintStyle: DgvgActionButtonStyle() {
    /**
     * Both gradient stops hold the same colour, so the brush paints a flat fill. It is built as a
     * gradient only to fit the Brush type. For example, a brand colour at alpha 1.0 is drawn here
     * at alpha 0.1.
     */
    @get:Composable
    override val backgroundColor: Brush
        get() =
            Brush.linearGradient(
                listOf(
                    ButtonColorValues.brandColor(DgvgComposeTheme).copy(alpha = 0.1f),
                    ButtonColorValues.brandColor(DgvgComposeTheme).copy(alpha = 0.1f)
                )
            )

    @get:Composable
    override val contentColor: Color
        get() = ButtonColorValues.contentColor(DgvgComposeTheme)

    @get:Composable
    override val disabledBackgroundColor: Brush
        get() = Brush.linearGradient(
            listOf(
                DgvgComposeTheme.colors.static.quaternaryLightLight,
                DgvgComposeTheme.colors.static.quaternaryLightLight,
            )
        )

    /**
     * The disabled colours come from the static palette, not from ButtonColorValues, so they do
     * not follow the helper that sets the enabled content colour.
     */
    @get:Composable
    override val disabledContentColor: Color
        get() = DgvgComposeTheme.colors.static.tertiaryLight
}
