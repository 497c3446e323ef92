package drug.vokrug.uikit.compose.pager.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeColors
import drug.vokrug.uikit.compose.DgvgComposeTheme

/** Tint of an unselected tab icon, read through the custom group: the tertiary label colour. */
val DgvgComposeColors.CustomColors.iconLight: Color
    @Composable
    get() = DgvgComposeTheme.colors.labels.tertiary
