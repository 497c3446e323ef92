/*
 * Holds the colors shared by every destructive primary size object, each read from
 * DgvgComposeTheme during composition. The enabled content is the red tint, drawn on a background
 * from ButtonColorValues.tintColor.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Sealed, so its only subclasses are the data objects declared in this package and module.
 */
sealed class DgvgButtonCounterWidgetDestructivePrimaryStyle : DgvgButtonCounterWidgetStyle() {
    override val backgroundColor: Color
        @Composable get() = ButtonColorValues.tintColor(DgvgComposeTheme)

    override val disabledBackgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.fills.quaternaryLight

    override val contentColor: Color
        @Composable get() = DgvgComposeTheme.colors.tints.red

    /**
     * Disabled states use the quaternaryLight fill behind a color from disabledColor, so they do
     * not keep the red tint.
     */
    override val disabledContentColor: Color
        @Composable get() = disabledColor(DgvgComposeTheme)
}
