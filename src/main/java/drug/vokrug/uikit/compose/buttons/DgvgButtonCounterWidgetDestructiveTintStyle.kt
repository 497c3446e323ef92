package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.disabledColor
import colors.ButtonColorValues
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Red background with tintColor content, the reverse of the Primary variant. Being sealed, it can
 * only be extended within this package and module.
 */
sealed class DgvgButtonCounterWidgetDestructiveTintStyle : DgvgButtonCounterWidgetStyle() {
    @Composable
    override fun getBackgroundColor(): Color = DgvgComposeTheme.colors.tints.red

    @Composable
    override fun getDisabledBackgroundColor(): Color = DgvgComposeTheme.colors.fills.quaternaryLight

    @Composable
    override fun getContentColor(): Color = ButtonColorValues.tintColor(DgvgComposeTheme)

    @Composable
    override fun getDisabledContentColor(): Color = disabledColor(DgvgComposeTheme)
}
