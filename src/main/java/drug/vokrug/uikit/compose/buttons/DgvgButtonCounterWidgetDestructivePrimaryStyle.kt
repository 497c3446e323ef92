package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.disabledColor
import colors.ButtonColorValues
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Red content on a tintColor background, the reverse of the Tint variant. Disabled colours are
 * identical in both variants.
 */
sealed class DgvgButtonCounterWidgetDestructivePrimaryStyle : DgvgButtonCounterWidgetStyle() {
    @Composable
    override fun getBackgroundColor(): Color = ButtonColorValues.tintColor(DgvgComposeTheme)

    @Composable
    override fun getDisabledBackgroundColor(): Color = DgvgComposeTheme.colors.fills.quaternaryLight

    @Composable
    override fun getContentColor(): Color = DgvgComposeTheme.colors.tints.red

    @Composable
    override fun getDisabledContentColor(): Color = disabledColor(DgvgComposeTheme)
}
