/*
 * Declares the color tokens as private ARGB constants and builds two DgvgComposeColors palettes
 * from them, one light and one dark. It also builds two Material Colors sets from some of the same
 * tokens. Code that reads LocalExtendedColors with no value provided higher in the composition
 * gets lightPalette. The Material sets are separate values that are not tied to that local. Kotlin
 * runs top-level initializers in the order they appear in the file, so each token must sit above
 * any palette that reads it. The auth, gradient, static and widget groups, and all vip colors
 * except one, are identical in both palettes.
 */
package drug.vokrug.uikit.compose

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Compose reads Color(Long) as 0xAARRGGBB, so a leading FF means fully opaque. These five auth
 * colors go unchanged into both palettes. AuthColors takes them by position, so swapping two
 * arguments in either call silently swaps the colors on screen.
 */
private val Huawei = Color(0xFFEF484B)

private val Vk = Color(0xFF4680C2)

private val Odnoklassniki = Color(0xFFEF7D00)

private val Facebook = Color(0xFF1877F2)

private val Yandex = Color(0xFFFF3333)

/**
 * Light tints. Each has a Dark counterpart further down with slightly shifted RGB. lightPalette
 * uses only this set and darkPalette only the Dark set. lightMaterial also takes the brand and
 * orange tints as its primary and secondary.
 */
private val TintsRedLight = Color(0xFFFA4737)

private val TintsOrangeLight = Color(0xFFFB8D0D)

private val TintsYellowLight = Color(0xFFFFC20B)

private val TintsGreenLight = Color(0xFF26BB6A)

/**
 * The same 00B8B8 RGB is written again as a literal in GradientsBrand1, GradientsBrandMedium2,
 * GradientsGreenEmotions1, CustomBorderSelectLight and the light overlay select and press tokens.
 * Changing this value does not change those copies. This token itself also feeds the light accent,
 * the labels accent and lightMaterial.primary.
 */
private val TintsBrandLight = Color(0xFF00B8B8)

private val TintsBlueLight = Color(0xFF00B2FF)

private val TintsDeepBlueLight = Color(0xFF127FFF)

private val TintsPurpleLight = Color(0xFFB225D6)

private val TintsPinkLight = Color(0xFFF2226B)

private val TintsBrownLight = Color(0xFFBE6548)

private val TintsSilverLight = Color(0xFFA9BACF)

/**
 * Dark tints. These only reach darkPalette.tints, with brand and orange also reused by the dark
 * accent, dark labels and darkMaterial.
 */
private val TintsRedDark = Color(0xFFFA4D47)

private val TintsOrangeDark = Color(0xFFFC9A08)

private val TintsYellowDark = Color(0xFFFFCB11)

private val TintsGreenDark = Color(0xFF24C16C)

/**
 * 00B2A7 is the dark brand RGB. CustomBorderSelectDark and the dark overlay select and press
 * tokens repeat it with their own alpha, so those copies need the same edit if this changes.
 */
private val TintsBrandDark = Color(0xFF00B2A7)

private val TintsBlueDark = Color(0xFF1BB9FB)

private val TintsDeepBlueDark = Color(0xFF1E8BFA)

private val TintsPurpleDark = Color(0xFFBC1CE3)

private val TintsPinkDark = Color(0xFFF52C73)

private val TintsBrownDark = Color(0xFFCD6B4B)

private val TintsSilverDark = Color(0xFFC7D6E7)

private val BackgroundLight = Color(0xFFFAFAFA)

private val BackgroundDark = Color(0xFF121212)

/**
 * Banana is the only member passed to TintsSecondaryColors. Each palette picks its own variant.
 */
private val TintsSecondaryBananaLight = Color(0xFFFFEDB6)

private val TintsSecondaryBananaDark = Color(0xFFFCE9B2)

/**
 * Gradient colors come in pairs by suffix, 1 and 2, and orange21/orange22 is a second orange pair.
 * Both palettes pass the whole group unchanged, so a gradient looks the same in light and dark.
 */
private val GradientsRichRed1 = Color(0xFFEE273F)

private val GradientsRichRed2 = Color(0xFFD21818)

private val GradientsRed1 = Color(0xFFD01111)

private val GradientsRed2 = Color(0xFFFF6B00)

private val GradientsOrange1 = Color(0xFFFB4825)

private val GradientsOrange2 = Color(0xFFFBA01D)

private val GradientsOrange21 = Color(0xFFFF540B)

private val GradientsOrange22 = Color(0xFFFCC80F)

private val GradientsBrand1 = Color(0xFF00B8B8)

private val GradientsBrand2 = Color(0xFF16DBAC)

private val GradientsBrandMedium1 = Color(0xFF08BD7C)

private val GradientsBrandMedium2 = Color(0xFF00B8B8)

private val GradientsGreen1 = Color(0xFF2AAF7F)

private val GradientsGreen2 = Color(0xFFC1DC1B)

private val GradientsBlue1 = Color(0xFF49B2FE)

private val GradientsBlue2 = Color(0xFF683AEB)

private val GradientsPurple1 = Color(0xFF652AE2)

private val GradientsPurple2 = Color(0xFFBF37FF)

private val GradientsPeach1 = Color(0xFFEE0B78)

private val GradientsPeach2 = Color(0xFFFF6868)

private val GradientsPink1 = Color(0xFFEE28B6)

private val GradientsPink2 = Color(0xFFEA1D73)

private val GradientsGreenEmotions1 = Color(0xFF00B8B8)

private val GradientsGreenEmotions2 = Color(0xFF37D765)

/**
 * VIP level colors 1 to 9 are shared by both palettes. Within VipColors, only chatMessage differs
 * between light and dark.
 */
private val VipLvl1 = Color(0xFFB7969B)

private val VipLvl2 = Color(0xFFDB7E74)

private val VipLvl3 = Color(0xFF9CBED1)

private val VipLvl4 = Color(0xFF34B084)

private val VipLvl5 = Color(0xFF2EB5AD)

private val VipLvl6 = Color(0xFFEBB958)

private val VipLvl7 = Color(0xFF4ABA70)

private val VipLvl8 = Color(0xFF5D9ADD)

private val VipLvl9 = Color(0xFFEB3741)

/**
 * The nick color has the same RGB as the level 9 stroke, but here it is fully opaque.
 */
private val VipStreamCommentNick = Color(0xFFFF8E95)

/**
 * Stream comment styling exists only for levels 4 to 9, as fill/stroke pairs. Fills use alpha 0x66
 * = 102/255 ≈ 40% and strokes use 0x99 = 153/255 = 60%. Over the same backdrop, the outline
 * therefore shows stronger than the body.
 */
private val VipStreamCommentFillLvl4 = Color(0x66136450)

private val VipStreamCommentStrokeLvl4 = Color(0x999CFFDC)

private val VipStreamCommentFillLvl5 = Color(0x6600777F)

private val VipStreamCommentStrokeLvl5 = Color(0x9988F8FF)

private val VipStreamCommentFillLvl6 = Color(0x667C5900)

private val VipStreamCommentStrokeLvl6 = Color(0x99FFDF8F)

private val VipStreamCommentFillLvl7 = Color(0x6620722E)

private val VipStreamCommentStrokeLvl7 = Color(0x998DFFB4)

private val VipStreamCommentFillLvl8 = Color(0x66001A76)

private val VipStreamCommentStrokeLvl8 = Color(0x999DC1FF)

private val VipStreamCommentFillLvl9 = Color(0x6672040A)

private val VipStreamCommentStrokeLvl9 = Color(0x99FF8E95)

/**
 * Both VIP backgrounds are near-black and opaque, and both palettes use them. VIP surfaces
 * therefore stay dark even under lightPalette.
 */
private val VipBackgroundMain = Color(0xFF11121B)

private val VipBackgroundModal = Color(0xFF10141C)

/**
 * The one VIP token chosen per palette: lightPalette uses VipMessageLight and darkPalette uses
 * VipMessageDark, both for chatMessage.
 */
private val VipMessageLight = Color(0xFFE9F0F7)

private val VipMessageDark = Color(0xFF1F2834)

private val VipUnavailable = Color(0xFFEBEBF5)

/**
 * Icon colors are defined for levels 4, 6, 7, 8 and 9, matching the iconLevel parameters that
 * VipColors receives.
 */
private val VipIconLvl4 = Color(0xFF02C982)

private val VipIconLvl6 = Color(0xFFFFBD3C)

private val VipIconLvl7 = Color(0xFF46D821)

private val VipIconLvl8 = Color(0xFF218EF2)

private val VipIconLvl9 = Color(0xFFE91B26)

/**
 * AccentColors takes gold first and the brand tint second, by position. Each palette pairs its own
 * gold with its own brand tint.
 */
private val AccentGoldLight = Color(0xFFFFBF00)

private val AccentGoldDark = Color(0xFFFFD44D)

/**
 * In the light backgrounds, primary and tertiary are plain white and secondary is F9F9F9. That
 * secondary value is also lightMaterial's background.
 */
private val BackgroundPrimaryLight = Color(0xFFFFFFFF)

private val BackgroundSecondaryLight = Color(0xFFF9F9F9)

private val BackgroundTertiaryLight = Color(0xFFFFFFFF)

private val BackgroundModalPrimaryLight = Color(0xFFFFFFFF)

private val BackgroundModalSecondaryLight = Color(0xFFF9F9F9)

private val BackgroundModalTertiaryLight = Color(0xFFFFFFFF)

/**
 * The dark backgrounds step lighter: 000000, 1C1C1E, 2C2C2E. The modal set starts one step higher,
 * so modal primary equals plain secondary and modal tertiary reaches 3A3A3C.
 */
private val BackgroundPrimaryDark = Color(0xFF000000)

private val BackgroundSecondaryDark = Color(0xFF1C1C1E)

private val BackgroundTertiaryDark = Color(0xFF2C2C2E)

private val BackgroundModalPrimaryDark = Color(0xFF1C1C1E)

private val BackgroundModalSecondaryDark = Color(0xFF2C2C2E)

private val BackgroundModalTertiaryDark = Color(0xFF3A3A3C)

/**
 * Every light elevation token is opaque white, so surfaces at different elevations cannot be told
 * apart by color in lightPalette.
 */
private val Elevation00DpLight = Color(0xFFFFFFFF)

private val Elevation01DpLight = Color(0xFFFFFFFF)

private val Elevation02DpLight = Color(0xFFFFFFFF)

private val Elevation03DpLight = Color(0xFFFFFFFF)

private val Elevation04DpLight = Color(0xFFFFFFFF)

private val Elevation06DpLight = Color(0xFFFFFFFF)

private val Elevation08DpLight = Color(0xFFFFFFFF)

private val Elevation12DpLight = Color(0xFFFFFFFF)

private val Elevation16DpLight = Color(0xFFFFFFFF)

private val Elevation24DpLight = Color(0xFFFFFFFF)

/**
 * The dark elevation ramp is neutral gray and grows lighter with height: each channel goes from
 * 0x12 at 0dp through 0x27 at 4dp to 0x38 at 24dp. Inserting a level means keeping this order.
 */
private val Elevation00DpDark = Color(0xFF121212)

private val Elevation01DpDark = Color(0xFF1E1E1E)

private val Elevation02DpDark = Color(0xFF232323)

private val Elevation03DpDark = Color(0xFF252525)

private val Elevation04DpDark = Color(0xFF272727)

private val Elevation06DpDark = Color(0xFF2C2C2C)

private val Elevation08DpDark = Color(0xFF2E2E2E)

private val Elevation12DpDark = Color(0xFF333333)

private val Elevation16DpDark = Color(0xFF363636)

private val Elevation24DpDark = Color(0xFF383838)

/**
 * The "Tetriary" tokens feed the tertiary and modalTertiary parameters of GroupedBackgroundColors.
 * The dark values match the dark plain backgrounds one for one.
 */
private val GroupedBackgroundPrimaryLight = Color(0xFFF2F2F7)

private val GroupedBackgroundSecondaryLight = Color(0xFFFFFFFF)

private val GroupedBackgroundTetriaryLight = Color(0xFFF2F2F7)

private val GroupedBackgroundModalPrimaryLight = Color(0xFFF2F2F7)

private val GroupedBackgroundModalSecondaryLight = Color(0xFFFFFFFF)

private val GroupedBackgroundModalTetriaryLight = Color(0xFFF2F2F7)

private val GroupedBackgroundPrimaryDark = Color(0xFF000000)

private val GroupedBackgroundSecondaryDark = Color(0xFF1C1C1E)

private val GroupedBackgroundTetriaryDark = Color(0xFF2C2C2E)

private val GroupedBackgroundModalPrimaryDark = Color(0xFF1C1C1E)

private val GroupedBackgroundModalSecondaryDark = Color(0xFF2C2C2E)

private val GroupedBackgroundModalTetriaryDark = Color(0xFF3A3A3C)

/**
 * Fills are translucent grays that fade by rank. In light, alpha runs 0x38 = 56/255 ≈ 22%, then
 * 16%, 12%, 10%, and quaternaryLight at 0x12 ≈ 7%. Dark fills use higher alpha, starting at 0x5C ≈
 * 36%, so they still show on near-black backgrounds.
 */
private val FillsPrimaryLight = Color(0x38787880)

private val FillsSecondaryLight = Color(0x29787880)

private val FillsTertiaryLight = Color(0x1F767680)

private val FillsQuaternaryLight = Color(0x1A747480)

private val FillsQuaternaryLightLight = Color(0x12747480)

private val FillsPrimaryDark = Color(0x5C787880)

private val FillsSecondaryDark = Color(0x52787880)

private val FillsTertiaryDark = Color(0x3D767680)

private val FillsQuaternaryDark = Color(0x2E767680)

private val FillsQuaternaryLightDark = Color(0x33767680)

/**
 * Label emphasis comes from alpha over one base color. The steps are opaque primary, then high at
 * 0xDE = 222/255 ≈ 87%, secondary at 60%, tertiary at 0x52 ≈ 32% and quaternary at 0x33 = 20%.
 * Dark swaps the base to white or EBEBF5 with the same alphas.
 */
private val LabelsPrimaryLight = Color(0xFF000000)

private val OnSurfaceHighLight = Color(0xDE000000)

private val LabelsSecondaryLight = Color(0x993C3C43)

private val LabelsTertiaryLight = Color(0x523C3C43)

private val LabelsQuaternaryLight = Color(0x333C3C43)

private val LabelsPrimaryDark = Color(0xFFFFFFFF)

private val OnSurfaceHighDark = Color(0xDEFFFFFF)

private val LabelsSecondaryDark = Color(0x99EBEBF5)

private val LabelsTertiaryDark = Color(0x52EBEBF5)

private val LabelsQuaternaryDark = Color(0x33EBEBF5)

/**
 * Content on primary is white in light and black in dark, with identical alpha steps: FF, DE
 * (≈87%), 99 (60%), 61 (≈38%) and 3D (≈24%).
 */
private val OnPrimaryPrimaryLight = Color(0xFFFFFFFF)

private val OnPrimaryHighLight = Color(0xDEFFFFFF)

private val OnPrimaryMediumLight = Color(0x99FFFFFF)

private val OnPrimaryDisabledLight = Color(0x61FFFFFF)

private val OnPrimaryLightLight = Color(0x3DFFFFFF)

private val OnPrimaryPrimaryDark = Color(0xFF000000)

private val OnPrimaryHighDark = Color(0xDE000000)

private val OnPrimaryMediumDark = Color(0x99000000)

private val OnPrimaryDisabledDark = Color(0x61000000)

private val OnPrimaryLightDark = Color(0x3D000000)

/**
 * The light non-opaque separator is the secondary label RGB at 0x29 ≈ 16%. The elements separator
 * is black at 0x0F ≈ 6%, and its dark version is black at 0x47 ≈ 28%.
 */
private val SeparatorOpaqueLight = Color(0xFFC6C6C8)

private val SeparatorNonOpaqueLight = Color(0x293C3C43)

private val SeparatorElementsLight = Color(0x0F000000)

private val SeparatorOpaqueDark = Color(0xFF38383A)

private val SeparatorNonOpaqueDark = Color(0x8A545458)

private val SeparatorElementsDark = Color(0x47000000)

/**
 * Both palettes pass the same twelve static colors to StaticColors by position, so the argument
 * order in those two calls decides which slot gets which color. The BaseLight tokens match their
 * names: 0x1F = 31/255 ≈ 12% black and 0x0F = 15/255 ≈ 6% black.
 */
private val StaticPrimaryDark = Color(0xFF000000)

private val StaticSecondaryDark = Color(0xBF000000)

private val StaticTertiaryDark = Color(0x99272728)

private val StaticQuaternaryDark = Color(0x6638383A)

private val StaticQuaternaryLightDark = Color(0x33000000)

private val BaseLight12PcBlack = Color(0x1F000000)

private val BaseLight6PcBlack = Color(0x0F000000)

/**
 * StaticSecondaryLight is white at 0xBF = 191/255 ≈ 75%. Apart from its static slot, it is also
 * the widgetIcon color in both palettes.
 */
private val StaticPrimaryLight = Color(0xFFFFFFFF)

private val StaticSecondaryLight = Color(0xBFFFFFFF)

private val StaticTertiaryLight = Color(0x99FFFFFF)

private val StaticQuaternaryLight = Color(0x66FFFFFF)

private val StaticQuaternaryLightLight = Color(0x26FFFFFF)

/**
 * Custom tokens mix opaque and translucent values. The popupOpacity variants are the popup colors
 * at 0xF7 ≈ 97%, and the border-select colors are the brand RGBs at about 54% in light and 76% in
 * dark.
 */
private val CustomTabBarLight = Color(0xDEF2F2F7)

private val CustomAvatarBgLight = Color(0xFFEEEEF3)

private val CustomPopupLight = Color(0xFFF8F6F8)

private val CustomPopupOpacityLight = Color(0xF7F8F6F8)

private val CustomBorderSelectLight = Color(0x8A00B8B8)

private val CustomDisabledLight = Color(0xFFDBDBDE)

private val CustomTabBarDark = Color(0xDE1C1C1E)

private val CustomAvatarBgDark = Color(0xFF393745)

private val CustomPopupDark = Color(0xFF303032)

private val CustomPopupOpacityDark = Color(0xF7262629)

private val CustomBorderSelectDark = Color(0xC200B2A7)

private val CustomDisabledDark = Color(0xFF4A4A4E)

/**
 * In light, selection and press use the brand RGB with rising alpha: selectLight 0x08 ≈ 3%, select
 * 0x14 = 20/255 ≈ 8%, press 0x3D ≈ 24%. selectRegular is opaque. The dark versions use the dark
 * brand RGB at about 12%, 20% and 30%, and dark medium and light are both black at 0xA6 ≈ 65%.
 */
private val OverlayRegularLight = Color(0x66000000)

private val OverlayMediumLight = Color(0x99000000)

private val OverlayLightLight = Color(0xBFFFFFFF)

private val OverlaySelectRegularLight = Color(0xFFFAFAFA)

private val OverlaySelectLightLight = Color(0x0800B8B8)

private val OverlaySelectLight = Color(0x1400B8B8)

private val OverlayPressLight = Color(0x3D00B8B8)

private val OverlayRegularDark = Color(0x99000000)

private val OverlayMediumDark = Color(0xA6000000)

private val OverlayLightDark = Color(0xA6000000)

private val OverlaySelectRegularDark = Color(0xFF191A1B)

private val OverlaySelectLightDark = Color(0x1F00B2A7)

private val OverlaySelectDark = Color(0x3300B2A7)

private val OverlayPressDark = Color(0x4D00B2A7)

/**
 * The label-select background is one opaque token per palette, near-white in light and dark
 * teal-gray in dark.
 */
private val ElementsLabelSelectLight = Color(0xFFF7FDFD)

private val ElementsLabelSelectDark = Color(0xFF273C3D)

/**
 * The gray scales run in opposite directions. Light grays get lighter from gray1 to gray6, and
 * dark grays get darker, ending at 1C1C1E. gray1 is the same in both.
 */
private val GraysGray1Light = Color(0xFF8E8E93)

private val GraysGray2Light = Color(0xFFAEAEB2)

private val GraysGray3Light = Color(0xFFC7C7CC)

private val GraysGray4Light = Color(0xFFD1D1D6)

private val GraysGray5Light = Color(0xFFC7C7CC)

private val GraysGray6Light = Color(0xFFF2F2F7)

private val GraysGray1Dark = Color(0xFF8E8E93)

private val GraysGray2Dark = Color(0xFF636366)

private val GraysGray3Dark = Color(0xFF48484A)

private val GraysGray4Dark = Color(0xFF3A3A3C)

private val GraysGray5Dark = Color(0xFF2C2C2E)

private val GraysGray6Dark = Color(0xFF1C1C1E)

/**
 * The widget tokens are shared by both palettes. The container is 0xAD = 173/255 ≈ 68% opaque and
 * the stroke is white at 0x12 ≈ 7%.
 */
private val WidgetContainer = Color(0xAD464549)

private val WidgetStroke = Color(0x12FFFFFF)

/**
 * staticCompositionLocalOf does not track individual reads, so providing a new palette recomposes
 * the whole subtree under the provider. The default lambda runs only when the local is read with
 * no provider above it. That happens after this file's initializers have finished, so lightPalette
 * is already set even though it is declared below.
 */
val LocalExtendedColors = staticCompositionLocalOf { lightPalette }

/**
 * Most groups are built with named arguments, which are checked against parameter names.
 * StaticColors, AccentColors and AuthColors are positional, so only the argument order ties a
 * token to its slot. Tokens suffixed Dark in the static group are used here on purpose because
 * that group is identical in both palettes.
 */
val lightPalette: DgvgComposeColors = DgvgComposeColors(
    tintsSecondary = DgvgComposeColors.TintsSecondaryColors(
        banana = TintsSecondaryBananaLight
    ),
    static = DgvgComposeColors.StaticColors(
        StaticPrimaryDark,
        StaticSecondaryDark,
        StaticTertiaryDark,
        StaticQuaternaryDark,
        StaticQuaternaryLightDark,
        BaseLight12PcBlack,
        BaseLight6PcBlack,
        StaticPrimaryLight,
        StaticSecondaryLight,
        StaticTertiaryLight,
        StaticQuaternaryLight,
        StaticQuaternaryLightLight
    ),
    accent = DgvgComposeColors.AccentColors(
        AccentGoldLight,
        TintsBrandLight
    ),
    auth = DgvgComposeColors.AuthColors(
        Huawei,
        Vk,
        Odnoklassniki,
        Facebook,
        Yandex
    ),
    background = DgvgComposeColors.BackgroundColors(
        primary = BackgroundPrimaryLight,
        secondary = BackgroundSecondaryLight,
        tertiary = BackgroundTertiaryLight,
        modalPrimary = BackgroundModalPrimaryLight,
        modalSecondary = BackgroundModalSecondaryLight,
        modalTertiary = BackgroundModalTertiaryLight,
        elevation00dp = Elevation00DpLight,
        elevation01dp = Elevation01DpLight,
        elevation02dp = Elevation02DpLight,
        elevation03dp = Elevation03DpLight,
        elevation04dp = Elevation04DpLight,
        elevation06dp = Elevation06DpLight,
        elevation08dp = Elevation08DpLight,
        elevation12dp = Elevation12DpLight,
        elevation16dp = Elevation16DpLight,
        elevation24dp = Elevation24DpLight
    ),
    groupedBackground = DgvgComposeColors.GroupedBackgroundColors(
        primary = GroupedBackgroundPrimaryLight,
        secondary = GroupedBackgroundSecondaryLight,
        tertiary = GroupedBackgroundTetriaryLight,
        modalPrimary = GroupedBackgroundModalPrimaryLight,
        modalSecondary = GroupedBackgroundModalSecondaryLight,
        modalTertiary = GroupedBackgroundModalTetriaryLight
    ),
    fills = DgvgComposeColors.FillsColors(
        primary = FillsPrimaryLight,
        secondary = FillsSecondaryLight,
        tertiary = FillsTertiaryLight,
        quaternary = FillsQuaternaryLight,
        quaternaryLight = FillsQuaternaryLightLight
    ),
    gradient = DgvgComposeColors.GradientColors(
        richRed1 = GradientsRichRed1,
        richRed2 = GradientsRichRed2,
        red1 = GradientsRed1,
        red2 = GradientsRed2,
        orange1 = GradientsOrange1,
        orange2 = GradientsOrange2,
        orange21 = GradientsOrange21,
        orange22 = GradientsOrange22,
        brand1 = GradientsBrand1,
        brand2 = GradientsBrand2,
        brandMedium1 = GradientsBrandMedium1,
        brandMedium2 = GradientsBrandMedium2,
        green1 = GradientsGreen1,
        green2 = GradientsGreen2,
        blue1 = GradientsBlue1,
        blue2 = GradientsBlue2,
        purple1 = GradientsPurple1,
        purple2 = GradientsPurple2,
        peach1 = GradientsPeach1,
        peach2 = GradientsPeach2,
        pink1 = GradientsPink1,
        pink2 = GradientsPink2,
        greenEmotions1 = GradientsGreenEmotions1,
        greenEmotions2 = GradientsGreenEmotions2
    ),
    vip = DgvgComposeColors.VipColors(

        level1 = VipLvl1,
        level2 = VipLvl2,
        level3 = VipLvl3,
        level4 = VipLvl4,
        level5 = VipLvl5,
        level6 = VipLvl6,
        level7 = VipLvl7,
        level8 = VipLvl8,
        level9 = VipLvl9,
        streamCommentNick = VipStreamCommentNick,
        streamCommentFillLvl4 = VipStreamCommentFillLvl4,
        streamCommentStrokeLvl4 = VipStreamCommentStrokeLvl4,
        streamCommentFillLvl5 = VipStreamCommentFillLvl5,
        streamCommentStrokeLvl5 = VipStreamCommentStrokeLvl5,
        streamCommentFillLvl6 = VipStreamCommentFillLvl6,
        streamCommentStrokeLvl6 = VipStreamCommentStrokeLvl6,
        streamCommentFillLvl7 = VipStreamCommentFillLvl7,
        streamCommentStrokeLvl7 = VipStreamCommentStrokeLvl7,
        streamCommentFillLvl8 = VipStreamCommentFillLvl8,
        streamCommentStrokeLvl8 = VipStreamCommentStrokeLvl8,
        streamCommentFillLvl9 = VipStreamCommentFillLvl9,
        streamCommentStrokeLvl9 = VipStreamCommentStrokeLvl9,
        backgroundMain = VipBackgroundMain,
        backgroundModal = VipBackgroundModal,
        chatMessage = VipMessageLight,
        unavailable = VipUnavailable,
        iconLevel4 = VipIconLvl4,
        iconLevel6 = VipIconLvl6,
        iconLevel7 = VipIconLvl7,
        iconLevel8 = VipIconLvl8,
        iconLevel9 = VipIconLvl9
    ),
    labels = DgvgComposeColors.LabelsColors(
        primary = LabelsPrimaryLight,
        high = OnSurfaceHighLight,
        secondary = LabelsSecondaryLight,
        tertiary = LabelsTertiaryLight,
        quaternary = LabelsQuaternaryLight,
        accent = TintsBrandLight
    ),
    onPrimary = DgvgComposeColors.OnPrimaryColors(
        primary = OnPrimaryPrimaryLight,
        high = OnPrimaryHighLight,
        medium = OnPrimaryMediumLight,
        disabled = OnPrimaryDisabledLight,
        light = OnPrimaryLightLight
    ),
    separator = DgvgComposeColors.SeparatorColors(
        opaque = SeparatorOpaqueLight,
        nonOpaque = SeparatorNonOpaqueLight,
        elements = SeparatorElementsLight
    ),
    tints = DgvgComposeColors.TintsColors(
        red = TintsRedLight,
        orange = TintsOrangeLight,
        yellow = TintsYellowLight,
        green = TintsGreenLight,
        brand = TintsBrandLight,
        blue = TintsBlueLight,
        deepBlue = TintsDeepBlueLight,
        purple = TintsPurpleLight,
        pink = TintsPinkLight,
        brown = TintsBrownLight,
        silver = TintsSilverLight
    ),
    custom = DgvgComposeColors.CustomColors(
        tabBar = CustomTabBarLight,
        avatarBg = CustomAvatarBgLight,
        popup = CustomPopupLight,
        popupOpacity = CustomPopupOpacityLight,
        borderSelect = CustomBorderSelectLight,
        disabled = CustomDisabledLight
    ),
    overlay = DgvgComposeColors.OverlayColors(
        regular = OverlayRegularLight,
        medium = OverlayMediumLight,
        light = OverlayLightLight,
        selectRegular = OverlaySelectRegularLight,
        selectLight = OverlaySelectLightLight,
        select = OverlaySelectLight,
        press = OverlayPressLight
    ),
    elements = DgvgComposeColors.ElementsColors(
        labelSelect = ElementsLabelSelectLight
    ),
    grays = DgvgComposeColors.GraysColors(
        gray1 = GraysGray1Light,
        gray2 = GraysGray2Light,
        gray3 = GraysGray3Light,
        gray4 = GraysGray4Light,
        gray5 = GraysGray5Light,
        gray6 = GraysGray6Light
    ),
    widget = DgvgComposeColors.WidgetColors(
        widgetContainer = WidgetContainer,
        widgetStroke = WidgetStroke,
        widgetIcon = StaticSecondaryLight
    )
)

/**
 * This mirrors lightPalette group for group. It swaps in Dark tokens for tintsSecondary, accent,
 * background, groupedBackground, fills, labels, onPrimary, separator, tints, custom, overlay,
 * elements, grays and vip.chatMessage. A group added to one palette must also be added here, or
 * the constructor call will not match.
 */
val darkPalette: DgvgComposeColors = DgvgComposeColors(
    tintsSecondary = DgvgComposeColors.TintsSecondaryColors(
        banana = TintsSecondaryBananaDark,
    ),
    static = DgvgComposeColors.StaticColors(
        StaticPrimaryDark,
        StaticSecondaryDark,
        StaticTertiaryDark,
        StaticQuaternaryDark,
        StaticQuaternaryLightDark,
        BaseLight12PcBlack,
        BaseLight6PcBlack,
        StaticPrimaryLight,
        StaticSecondaryLight,
        StaticTertiaryLight,
        StaticQuaternaryLight,
        StaticQuaternaryLightLight
    ),
    accent = DgvgComposeColors.AccentColors(
        AccentGoldDark,
        TintsBrandDark
    ),
    auth = DgvgComposeColors.AuthColors(
        Huawei,
        Vk,
        Odnoklassniki,
        Facebook,
        Yandex
    ),
    background = DgvgComposeColors.BackgroundColors(
        primary = BackgroundPrimaryDark,
        secondary = BackgroundSecondaryDark,
        tertiary = BackgroundTertiaryDark,
        modalPrimary = BackgroundModalPrimaryDark,
        modalSecondary = BackgroundModalSecondaryDark,
        modalTertiary = BackgroundModalTertiaryDark,
        elevation00dp = Elevation00DpDark,
        elevation01dp = Elevation01DpDark,
        elevation02dp = Elevation02DpDark,
        elevation03dp = Elevation03DpDark,
        elevation04dp = Elevation04DpDark,
        elevation06dp = Elevation06DpDark,
        elevation08dp = Elevation08DpDark,
        elevation12dp = Elevation12DpDark,
        elevation16dp = Elevation16DpDark,
        elevation24dp = Elevation24DpDark
    ),
    groupedBackground = DgvgComposeColors.GroupedBackgroundColors(
        primary = GroupedBackgroundPrimaryDark,
        secondary = GroupedBackgroundSecondaryDark,
        tertiary = GroupedBackgroundTetriaryDark,
        modalPrimary = GroupedBackgroundModalPrimaryDark,
        modalSecondary = GroupedBackgroundModalSecondaryDark,
        modalTertiary = GroupedBackgroundModalTetriaryDark
    ),
    fills = DgvgComposeColors.FillsColors(
        primary = FillsPrimaryDark,
        secondary = FillsSecondaryDark,
        tertiary = FillsTertiaryDark,
        quaternary = FillsQuaternaryDark,
        quaternaryLight = FillsQuaternaryLightDark
    ),
    gradient = DgvgComposeColors.GradientColors(
        richRed1 = GradientsRichRed1,
        richRed2 = GradientsRichRed2,
        red1 = GradientsRed1,
        red2 = GradientsRed2,
        orange1 = GradientsOrange1,
        orange2 = GradientsOrange2,
        orange21 = GradientsOrange21,
        orange22 = GradientsOrange22,
        brand1 = GradientsBrand1,
        brand2 = GradientsBrand2,
        brandMedium1 = GradientsBrandMedium1,
        brandMedium2 = GradientsBrandMedium2,
        green1 = GradientsGreen1,
        green2 = GradientsGreen2,
        blue1 = GradientsBlue1,
        blue2 = GradientsBlue2,
        purple1 = GradientsPurple1,
        purple2 = GradientsPurple2,
        peach1 = GradientsPeach1,
        peach2 = GradientsPeach2,
        pink1 = GradientsPink1,
        pink2 = GradientsPink2,
        greenEmotions1 = GradientsGreenEmotions1,
        greenEmotions2 = GradientsGreenEmotions2
    ),
    vip = DgvgComposeColors.VipColors(
        level1 = VipLvl1,
        level2 = VipLvl2,
        level3 = VipLvl3,
        level4 = VipLvl4,
        level5 = VipLvl5,
        level6 = VipLvl6,
        level7 = VipLvl7,
        level8 = VipLvl8,
        level9 = VipLvl9,
        streamCommentNick = VipStreamCommentNick,
        streamCommentFillLvl4 = VipStreamCommentFillLvl4,
        streamCommentStrokeLvl4 = VipStreamCommentStrokeLvl4,
        streamCommentFillLvl5 = VipStreamCommentFillLvl5,
        streamCommentStrokeLvl5 = VipStreamCommentStrokeLvl5,
        streamCommentFillLvl6 = VipStreamCommentFillLvl6,
        streamCommentStrokeLvl6 = VipStreamCommentStrokeLvl6,
        streamCommentFillLvl7 = VipStreamCommentFillLvl7,
        streamCommentStrokeLvl7 = VipStreamCommentStrokeLvl7,
        streamCommentFillLvl8 = VipStreamCommentFillLvl8,
        streamCommentStrokeLvl8 = VipStreamCommentStrokeLvl8,
        streamCommentFillLvl9 = VipStreamCommentFillLvl9,
        streamCommentStrokeLvl9 = VipStreamCommentStrokeLvl9,
        backgroundMain = VipBackgroundMain,
        backgroundModal = VipBackgroundModal,
        chatMessage = VipMessageDark,
        unavailable = VipUnavailable,
        iconLevel4 = VipIconLvl4,
        iconLevel6 = VipIconLvl6,
        iconLevel7 = VipIconLvl7,
        iconLevel8 = VipIconLvl8,
        iconLevel9 = VipIconLvl9
    ),
    labels = DgvgComposeColors.LabelsColors(
        primary = LabelsPrimaryDark,
        high = OnSurfaceHighDark,
        secondary = LabelsSecondaryDark,
        tertiary = LabelsTertiaryDark,
        quaternary = LabelsQuaternaryDark,
        accent = TintsBrandDark
    ),
    onPrimary = DgvgComposeColors.OnPrimaryColors(
        primary = OnPrimaryPrimaryDark,
        high = OnPrimaryHighDark,
        medium = OnPrimaryMediumDark,
        disabled = OnPrimaryDisabledDark,
        light = OnPrimaryLightDark
    ),
    separator = DgvgComposeColors.SeparatorColors(
        opaque = SeparatorOpaqueDark,
        nonOpaque = SeparatorNonOpaqueDark,
        elements = SeparatorElementsDark
    ),
    tints = DgvgComposeColors.TintsColors(
        red = TintsRedDark,
        orange = TintsOrangeDark,
        yellow = TintsYellowDark,
        green = TintsGreenDark,
        brand = TintsBrandDark,
        blue = TintsBlueDark,
        deepBlue = TintsDeepBlueDark,
        purple = TintsPurpleDark,
        pink = TintsPinkDark,
        brown = TintsBrownDark,
        silver = TintsSilverDark
    ),
    custom = DgvgComposeColors.CustomColors(
        tabBar = CustomTabBarDark,
        avatarBg = CustomAvatarBgDark,
        popup = CustomPopupDark,
        popupOpacity = CustomPopupOpacityDark,
        borderSelect = CustomBorderSelectDark,
        disabled = CustomDisabledDark
    ),
    overlay = DgvgComposeColors.OverlayColors(
        regular = OverlayRegularDark,
        medium = OverlayMediumDark,
        light = OverlayLightDark,
        selectRegular = OverlaySelectRegularDark,
        selectLight = OverlaySelectLightDark,
        select = OverlaySelectDark,
        press = OverlayPressDark
    ),
    elements = DgvgComposeColors.ElementsColors(
        labelSelect = ElementsLabelSelectDark
    ),
    grays = DgvgComposeColors.GraysColors(
        gray1 = GraysGray1Dark,
        gray2 = GraysGray2Dark,
        gray3 = GraysGray3Dark,
        gray4 = GraysGray4Dark,
        gray5 = GraysGray5Dark,
        gray6 = GraysGray6Dark
    ),
    widget = DgvgComposeColors.WidgetColors(
        widgetContainer = WidgetContainer,
        widgetStroke = WidgetStroke,
        widgetIcon = StaticSecondaryLight
    )
)

/**
 * lightColors fills every Material slot not named here with the library's light defaults. Only
 * primary, secondary and background follow the app tokens, and background uses the secondary
 * background F9F9F9 rather than the primary white.
 */
val lightMaterial: Colors = lightColors(
    primary = TintsBrandLight,
    secondary = TintsOrangeLight,
    background = BackgroundSecondaryLight
)

/**
 * The dark counterpart works the same way. darkColors supplies the remaining slots, and primary,
 * secondary and background come from the dark brand, dark orange and 1C1C1E secondary background
 * tokens.
 */
val darkMaterial: Colors = darkColors(
    primary = TintsBrandDark,
    secondary = TintsOrangeDark,
    background = BackgroundSecondaryDark
)
