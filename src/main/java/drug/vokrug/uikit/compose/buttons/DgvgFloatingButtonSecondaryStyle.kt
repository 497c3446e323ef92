/*
 * Supplies the secondary color scheme for floating buttons by mapping each of the four enabled and
 * disabled colors to a token of the current Compose theme.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * A data object, so one shared instance is passed wherever this style is wanted.
 */
data object DgvgFloatingButtonSecondaryStyle : DgvgFloatingButtonStyle() {

    @Composable
    override fun getContentColor() = DgvgComposeTheme.colors.buttons.secondaryEnabledTintPrimary

    @Composable
    override fun getBackgroundColor() = DgvgComposeTheme.colors.background.modalTertiary

    @Composable
    override fun getDisabledContentColor() = DgvgComposeTheme.colors.buttons.secondaryDisabledTint

    @Composable
    override fun getDisabledBackgroundColor() = DgvgComposeTheme.colors.custom.disabled
}
