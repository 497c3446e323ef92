package drug.vokrug.uikit.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class DgvgComposeColors(
    val tints: TintsColors,
    val tintsSecondary: TintsSecondaryColors,
    val static: StaticColors,
    val accent: AccentColors,
    val auth: AuthColors,
    val background: BackgroundColors,
    val groupedBackground: GroupedBackgroundColors,
    val fills: FillsColors,
    val gradient: GradientColors,
    val vip: VipColors,
    val labels: LabelsColors,
    val onPrimary: OnPrimaryColors,
    val separator: SeparatorColors,
    val custom: CustomColors,
    val overlay: OverlayColors,
    val elements: ElementsColors,
    val grays: GraysColors,
    val widget: WidgetColors
) {
    /** The background group under the name of its elevation steps. */
    val elevation: BackgroundColors
        get() = background

    /** Icon tints: active is the primary label colour. */
    val icons: IconsColors
        get() = IconsColors(active = labels.primary)

    data class IconsColors(
        val active: Color
    )

    /** Typed content at full strength (input text, its cursor): the primary label colour. */
    val contentPrimary: Color
        get() = labels.primary

    /**
     * Content on a surface, in the steps of [onPrimary]: the label colours from full to faint.
     */
    val onSurface: OnPrimaryColors
        get() = OnPrimaryColors(
            primary = labels.primary,
            high = labels.high,
            medium = labels.secondary,
            disabled = labels.tertiary,
            light = labels.quaternary
        )

    /** Text at full strength: the primary label colour. */
    val primary100: Color
        get() = labels.primary

    /** The app's main colour: the brand tint. */
    val main: MainColors
        get() = MainColors(primary = tints.brand)

    /** Selected controls (tabs, switches) take the brand tint as accent. */
    val controls: ControlsColors
        get() = ControlsColors(accent = tints.brand)

    /** Text colours: primary as the primary label, white as the static light colour (white in both themes). */
    val text: TextColors
        get() = TextColors(primary = labels.primary, white = static.primaryLight)

    /** Text on the dark VIP overlay at full strength: the static light colour (white in both themes). */
    val composeOverlayPrimary: Color
        get() = static.primaryLight

    /** The static colours under their older group name (secondary.primaryLight and the like). */
    val secondary: StaticColors
        get() = static

    /** The static primary dark colour read straight from the palette. */
    val primaryDark: Color
        get() = static.primaryDark

    /**
     * The label colours under their older group name (primary.primary is the primary label), with
     * the colours of a primary button: the brand tint behind the static light content.
     */
    val primary: PrimaryColors
        get() = PrimaryColors(
            primary = labels.primary,
            high = labels.high,
            secondary = labels.secondary,
            tertiary = labels.tertiary,
            quaternary = labels.quaternary,
            backgroundColor = tints.brand,
            contentColor = static.primaryLight
        )

    data class PrimaryColors(
        val primary: Color,
        val high: Color,
        val secondary: Color,
        val tertiary: Color,
        val quaternary: Color,
        val backgroundColor: Color,
        val contentColor: Color
    )

    /** The background of the opposite theme: the primary label colour, drawn on the primary background. */
    val backgroundInvert: Color
        get() = labels.primary

    /** The medium content colour under its short palette name: the secondary label colour. */
    val m5: Color
        get() = labels.secondary

    /** Coin prices take the green of the coin icon. */
    val coinsPrice: Color
        get() = tints.green

    /** The price a gift sells at now, beside the struck-through old one: the primary label colour. */
    val coinsDiscount: Color
        get() = labels.primary

    /** Donation colours: done tints a reached goal's mark in the green tint. */
    val donation: DonationColors
        get() = DonationColors(done = tints.green)

    data class DonationColors(
        val done: Color
    )

    /**
     * Content colours: primary is content drawn on a coloured fill (button text and icons), the static
     * light colour; base is the primary label colour.
     */
    val content: ContentColors
        get() = ContentColors(primary = static.primaryLight, base = labels.primary)

    data class ContentColors(
        val primary: Color,
        val base: Color
    )

    data class MainColors(
        val primary: Color
    )

    data class ControlsColors(
        val accent: Color
    )

    data class TextColors(
        val primary: Color,
        val white: Color
    )

    data class TintsColors(
        val red: Color,
        val orange: Color,
        val yellow: Color,
        val green: Color,
        val brand: Color,
        val blue: Color,
        val deepBlue: Color,
        val purple: Color,
        val pink: Color,
        val brown: Color,
        val silver: Color
    )

    data class TintsSecondaryColors(
        val banana: Color
    )

    data class StaticColors(
        val primaryDark: Color,
        val secondaryDark: Color,
        val tertiaryDark: Color,
        val quaternaryDark: Color,
        val quaternaryLightDark: Color,
        val light12PcBlack: Color,
        val light6PcBlack: Color,
        val primaryLight: Color,
        val secondaryLight: Color,
        val tertiaryLight: Color,
        val quaternaryLight: Color,
        val quaternaryLightLight: Color
    ) {
        /** The attention colour of stream widgets (a goal's title): the gold of the goal progress. */
        val attract: Color
            get() = Color(0xFFFFBF00)
    }

    data class AccentColors(
        val gold: Color,
        val primary: Color
    )

    data class AuthColors(
        val huawei: Color,
        val vk: Color,
        val ok: Color,
        val fb: Color,
        val yandex: Color
    )

    /**
     * Elevation colors exist only for 0, 1, 2, 3, 4, 6, 8, 12, 16 and 24 dp. Callers with any
     * other elevation must map it to one of these steps.
     */
    data class BackgroundColors(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val modalPrimary: Color,
        val modalSecondary: Color,
        val modalTertiary: Color,
        val elevation00dp: Color,
        val elevation01dp: Color,
        val elevation02dp: Color,
        val elevation03dp: Color,
        val elevation04dp: Color,
        val elevation06dp: Color,
        val elevation08dp: Color,
        val elevation12dp: Color,
        val elevation16dp: Color,
        val elevation24dp: Color
    )

    data class GroupedBackgroundColors(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val modalPrimary: Color,
        val modalSecondary: Color,
        val modalTertiary: Color
    )

    data class FillsColors(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val quaternary: Color,
        val quaternaryLight: Color
    )

    data class GradientColors(
        val richRed1: Color,
        val richRed2: Color,
        val red1: Color,
        val red2: Color,
        val orange1: Color,
        val orange2: Color,
        val orange21: Color,
        val orange22: Color,
        val brand1: Color,
        val brand2: Color,
        val brandMedium1: Color,
        val brandMedium2: Color,
        val green1: Color,
        val green2: Color,
        val blue1: Color,
        val blue2: Color,
        val purple1: Color,
        val purple2: Color,
        val peach1: Color,
        val peach2: Color,
        val pink1: Color,
        val pink2: Color,
        val greenEmotions1: Color,
        val greenEmotions2: Color
    )

    /**
     * Stream comment fill and stroke colors exist only for levels 4 to 9, and icon colors only for
     * levels 4 and 6 to 9. Code that picks a color by level needs its own fallback for the other
     * levels.
     */
    data class VipColors(
        val level1: Color,
        val level2: Color,
        val level3: Color,
        val level4: Color,
        val level5: Color,
        val level6: Color,
        val level7: Color,
        val level8: Color,
        val level9: Color,
        val streamCommentNick: Color,
        val streamCommentFillLvl4: Color,
        val streamCommentStrokeLvl4: Color,
        val streamCommentFillLvl5: Color,
        val streamCommentStrokeLvl5: Color,
        val streamCommentFillLvl6: Color,
        val streamCommentStrokeLvl6: Color,
        val streamCommentFillLvl7: Color,
        val streamCommentStrokeLvl7: Color,
        val streamCommentFillLvl8: Color,
        val streamCommentStrokeLvl8: Color,
        val streamCommentFillLvl9: Color,
        val streamCommentStrokeLvl9: Color,
        val backgroundMain: Color,
        val backgroundModal: Color,
        val chatMessage: Color,
        val unavailable: Color,
        val iconLevel4: Color,
        val iconLevel6: Color,
        val iconLevel7: Color,
        val iconLevel8: Color,
        val iconLevel9: Color
    ) {
        /** The main VIP colour: the gold of level 6. */
        val main500: Color
            get() = level6
    }

    data class LabelsColors(
        val primary: Color,
        val high: Color,
        val secondary: Color,
        val tertiary: Color,
        val quaternary: Color,
        val accent: Color
    )

    data class OnPrimaryColors(
        val primary: Color,
        val high: Color,
        val medium: Color,
        val disabled: Color,
        val light: Color
    )

    data class SeparatorColors(
        val opaque: Color,
        val nonOpaque: Color,
        val elements: Color
    )

    data class CustomColors(
        val tabBar: Color,
        val avatarBg: Color,
        val popup: Color,
        val popupOpacity: Color,
        val borderSelect: Color,
        val disabled: Color
    )

    data class OverlayColors(
        val regular: Color,
        val medium: Color,
        val light: Color,
        val selectRegular: Color,
        val selectLight: Color,
        val select: Color,
        val press: Color
    )

    data class ElementsColors(
        val labelSelect: Color
    )

    data class GraysColors(
        val gray1: Color,
        val gray2: Color,
        val gray3: Color,
        val gray4: Color,
        val gray5: Color,
        val gray6: Color
    )

    data class WidgetColors(
        val widgetContainer: Color,
        val widgetStroke: Color,
        val widgetIcon: Color
    )
}
