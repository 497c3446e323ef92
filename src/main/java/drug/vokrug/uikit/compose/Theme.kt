/*
 * Both public themes pick light or dark Material colors together with the matching extended
 * palette, publish the palette, ripple configuration and app typography through composition
 * locals, and then call ThemeContent to apply MaterialTheme. They differ only in the
 * isWrapContentElement flag they pass. DgvgComposePopupTheme passes false, so its content sits
 * inside a Box that fills the available height and width. DgvgComposeTheme passes true, so
 * MaterialTheme wraps the content directly and no size is forced. The file-level opt-in allows the
 * experimental Material APIs used here.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package drug.vokrug.uikit.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier

@Composable
fun DgvgComposePopupTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable (() -> Unit)
) {
    // The pair is picked as one unit, so colors and palette always come from the same mode; for
    // example, darkTheme = true yields darkMaterial with darkPalette.
    val (materialColors, palette) = if (darkTheme) darkMaterial to darkPalette
    else lightMaterial to lightPalette
    CompositionLocalProvider(
        LocalExtendedColors provides palette,
        LocalRippleConfiguration provides RippleThemeHolder.rippleTheme,
        LocalDgvgComposeTypography provides getDgvgComposeTypography(),
    ) {
        // False sends the content through the full-size Box branch of ThemeContent.
        ThemeContent(isWrapContentElement = false, materialColors, content)
    }
}
@Composable
fun DgvgComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable (() -> Unit)
) {
    val (materialColors, palette) = if (darkTheme) darkMaterial to darkPalette
                       else lightMaterial to lightPalette
    CompositionLocalProvider(
        LocalExtendedColors provides palette,
        LocalRippleConfiguration provides RippleThemeHolder.rippleTheme,
        LocalDgvgComposeTypography provides getDgvgComposeTypography(),
    ) {
        // True applies MaterialTheme with no wrapping layout, so the content keeps its own
        // measured size.
        ThemeContent(isWrapContentElement = true, materialColors, content)
    }
}

/**
 * Being non-restartable, this gets no recompose scope of its own, and recomposition starts from
 * the caller. Both branches apply the given colors and the shared Typography value, which is
 * separate from the DgvgComposeTypography provided by the callers.
 */
@Composable
@NonRestartableComposable
fun ThemeContent(isWrapContentElement: Boolean, materialColors: Colors, content: @Composable () -> Unit) {
    if (isWrapContentElement) {
        MaterialTheme(
            colors = materialColors,
            typography = Typography,
            content = content
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            MaterialTheme(
                colors = materialColors,
                typography = Typography,
                content = content
            )
        }
    }
}
