package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * The VIP colour shown for a user without a VIP level: the first level's, as the view-side
 * mapping (getVipColor, getVipIconColor) gives NONE the first level's attribute.
 */
@Composable
fun DgvgComposeTheme.vipDefaultColor(): Color = colors.vip.level1
