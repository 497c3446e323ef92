package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Colours that the button and counter styles share, read from the theme's palette.
 */
object ButtonColorValues {

    /** Content on a filled button or counter: the light static colour. */
    @Composable
    fun contentColor(theme: DgvgComposeTheme): Color = theme.colors.static.primaryLight

    /**
     * Alias of contentColor, so changing contentColor changes this too.
     */
    @Composable
    fun defaultContentColor(theme: DgvgComposeTheme): Color = contentColor(theme)

    /**
     * Alias of contentColor.
     */
    @Composable
    fun defaultColor(theme: DgvgComposeTheme): Color = contentColor(theme)

    /**
     * The counter background is the same light colour as the content, not a separate palette
     * entry.
     */
    @Composable
    fun counterBackgroundColor(theme: DgvgComposeTheme): Color = contentColor(theme)

    /** The destructive tint. */
    @Composable
    fun tintColor(theme: DgvgComposeTheme): Color = theme.colors.tints.red

    /** The brand tint. */
    @Composable
    fun tint(theme: DgvgComposeTheme): Color = theme.colors.tints.brand

    /**
     * Alias of tint, the brand colour.
     */
    @Composable
    fun brandColor(theme: DgvgComposeTheme): Color = tint(theme)

    /** Tint of an icon without a colour of its own: the secondary label colour. */
    @Composable
    fun iconTint(theme: DgvgComposeTheme): Color = theme.colors.labels.secondary

    /** Content of a disabled button or counter. */
    @Composable
    fun disabledContentColor(theme: DgvgComposeTheme): Color = theme.colors.onPrimary.disabled
}
