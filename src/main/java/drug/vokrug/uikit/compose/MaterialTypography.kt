package drug.vokrug.uikit.compose

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import drug.vokrug.uikit.R

/**
 * The material typography the app themes hand to MaterialTheme (MaterialTheme.typography.h6,
 * subtitle1, body2, ...): material's scale, set in the app's Roboto faces.
 */
val Typography: Typography = Typography(
    defaultFontFamily = FontFamily(
        Font(R.font.roboto_regular, weight = FontWeight.W400),
        Font(R.font.roboto_medium, weight = FontWeight.W500),
        Font(R.font.roboto_bold, weight = FontWeight.W700),
    )
)
