/*
 * Medium primary destructive counter style: helper text style with 2 dp horizontal padding over
 * the primary destructive colours.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp


import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Data object, so every use refers to the same single instance.
 */
data object DgvgButtonCounterWidgetDestructivePrimaryMediumStyle : DgvgButtonCounterWidgetDestructivePrimaryStyle() {
    override val fontStyle: TextStyle
        @Composable
        get() = ButtonStyleHelpers.textStyle(DgvgComposeTheme)
    override val horizontalPadding = 2.dp
}
