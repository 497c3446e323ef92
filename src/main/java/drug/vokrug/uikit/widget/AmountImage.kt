/*
 * Composable that draws a drawable resource either as a tinted Icon or as an untinted Image, never
 * with a content description.
 */
package drug.vokrug.uikit.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun AmountImage(
    modifier: Modifier,
    @DrawableRes resId: Int,
    useIcon: Boolean,
    iconColor: Color? = null
) {
    // Only the Icon branch tints; the Image branch draws the resource in its own colors and
    // ignores iconColor.
    if (useIcon) {
        Icon(
            modifier = modifier,
            painter = painterResource(id = resId),
            contentDescription = null,
            // falls back to the theme's tint when no color is given
            tint = iconColor ?: DgvgComposeTheme.defaultIconTint()
        )
    } else {
        Image(
            modifier = modifier,
            painter = painterResource(id = resId),
            contentDescription = null
        )
    }
}

/**
 * Preview of the icon branch inside the app theme, so the tint comes from the theme default since
 * no color is passed.
 */
@Composable
@Preview
fun CurrencyImagePreview() {
    DgvgComposeTheme {
        AmountImage(modifier = Modifier, resId = R.drawable.ic_diamond, useIcon = true)
    }
}
