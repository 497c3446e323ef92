/*
 * Draws a currency drawable either as a tinted Icon or as a plain Image, depending on isIcon, with
 * a theme-wrapped preview of the Image path.
 */
package drug.vokrug.uikit.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Both branches pass a null contentDescription, so accessibility services skip the graphic. The
 * required modifier is applied unchanged to whichever composable is drawn.
 */
@Composable
fun CurrencyImage(
    modifier: Modifier,
    @DrawableRes drawableRes: Int,
    isIcon: Boolean,
    color: Color? = null
) {
    if (isIcon) {
        // Icons are tinted, falling back to the theme's primary color
        Icon(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = modifier,
            tint = color ?: MaterialTheme.colors.primary
        )
    } else {
        // When isIcon is false, color has no effect and the drawable keeps its own colors.
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}

@Preview
@Composable
fun CurrencyImagePreview() {
    DgvgComposeTheme {
        // With isIcon set to false, the preview exercises only the Image branch.
        CurrencyImage(
            modifier = Modifier,
            drawableRes = R.drawable.ic_money_likes,
            isIcon = false
        )
    }
}
