package drug.vokrug.uikit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import drug.vokrug.uikit.compose.DgvgComposeColors
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.DgvgComposeTypography

/**
 * Button values that the styles of this package read as if they were members of the theme, its
 * palette and its typography. Each one is taken from the palette or the typography, so it follows
 * the light or dark theme that is provided.
 */

/** Colours of a filled brand button and the font of the counters beside its text. */
@Immutable
data class DgvgButtonThemeValues(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val textStyle: TextStyle
)

/** The filled brand button: brand fill, light content, the counters' font. */
val DgvgComposeTheme.button: DgvgButtonThemeValues
    /**
     * A new value is built on each read from the provided theme, so it follows a switch between
     * light and dark. The textStyle is the counter font, not the button text.
     */
    @Composable
    get() = DgvgButtonThemeValues(
        backgroundColor = colors.buttonBackground,
        contentColor = colors.buttonColor,
        disabledContentColor = colors.buttonDisabledContent,
        textStyle = ButtonStyleHelpers.counterFontStyle(this)
    )

/** Text of large buttons (Big, Large). */
val DgvgComposeTheme.largeFontStyle: TextStyle
    /**
     * Delegates to ButtonStyleHelpers, so this extension and the helper can't disagree.
     */
    @Composable
    get() = ButtonStyleHelpers.largeFontStyle(this)

/** Text of medium buttons (Medium, XMedium). */
val DgvgComposeTheme.mediumFontStyle: TextStyle
    /**
     * Delegates to ButtonStyleHelpers.mediumFontStyle.
     */
    @Composable
    get() = ButtonStyleHelpers.mediumFontStyle(this)

/** Fill of a filled brand button. */
val DgvgComposeColors.buttonBackground: Color
    get() = tints.brand

/** Content drawn on a filled button: the light static colour. */
val DgvgComposeColors.buttonColor: Color
    get() = static.primaryLight

/** Content of a disabled filled button. */
val DgvgComposeColors.buttonDisabledContent: Color
    get() = onPrimary.disabled

/** Content of a disabled button without fill: a label colour that stays readable on the surface. */
val DgvgComposeColors.disabledTint: Color
    get() = labels.tertiary

/** Counter and secondary-button colours that have no group of their own in the palette. */
@Immutable
data class DgvgButtonsColors(
    val grayCounterBackground: Color,
    val grayCounterContent: Color,
    val grayCounterDisabledContent: Color,
    val secondaryEnabledTintPrimary: Color,
    val secondaryDisabledTint: Color
)

/**
 * Built anew on each read from this palette's groups. The gray counter reuses the light content
 * and disabled colours of the filled button.
 */
val DgvgComposeColors.buttons: DgvgButtonsColors
    get() = DgvgButtonsColors(
        grayCounterBackground = grays.gray1,
        grayCounterContent = static.primaryLight,
        grayCounterDisabledContent = onPrimary.disabled,
        secondaryEnabledTintPrimary = tints.brand,
        secondaryDisabledTint = labels.tertiary
    )

/** The brand colour, read through the custom group by the tint styles. */
val DgvgComposeColors.CustomColors.primary: Color
    @Composable
    get() = DgvgComposeTheme.colors.tints.brand

/** Secondary text, read through the custom group by the tint styles. */
val DgvgComposeColors.CustomColors.secondaryText: Color
    /**
     * The receiver is not read; the value comes from the current theme's labels.
     */
    @Composable
    get() = DgvgComposeTheme.colors.labels.secondary

/** Counter text of the XMedium size. */
val DgvgComposeTypography.counterXMediumFont: TextStyle
    get() = caption1B

/** Content of a disabled counter. */
@Composable
fun disabledColor(theme: DgvgComposeTheme): Color = ButtonColorValues.disabledContentColor(theme)
