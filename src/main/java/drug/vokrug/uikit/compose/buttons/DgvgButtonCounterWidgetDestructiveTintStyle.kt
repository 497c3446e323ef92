/*
 * Mirrors the destructive primary colors with background and content swapped. Here the red tint
 * fills the background and ButtonColorValues.tintColor colors the content, while the disabled
 * values match the primary style.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Sealed, so the tint sizes are limited to the data objects declared in this package and module.
 */
sealed class DgvgButtonCounterWidgetDestructiveTintStyle : DgvgButtonCounterWidgetStyle() {
    override val backgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.tints.red

    override val disabledBackgroundColor: Color
        @Composable get() = DgvgComposeTheme.colors.fills.quaternaryLight

    override val contentColor: Color
        @Composable get() = ButtonColorValues.tintColor(DgvgComposeTheme)

    override val disabledContentColor: Color
        @Composable get() = disabledColor(DgvgComposeTheme)
}
