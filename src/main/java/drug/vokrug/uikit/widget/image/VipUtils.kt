/*
 * Maps each UserVipLevel to the visual and text assets for that tier: theme attribute ids for
 * views, Compose colors, a raw animation id, drawable ids and a localized title. Every function is
 * a stateless `when` over the enum. Most of them list every constant, so adding a level fails to
 * compile until each one is updated; the stream-comment functions end in `else` and silently fall
 * back instead. The receiver-form wrappers at the end delegate to the top-level functions and need
 * their @JvmName, because both forms would otherwise compile to the same static signature taking a
 * UserVipLevel.
 */
package drug.vokrug.uikit.widget.image

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.user.UserVipLevel
import theme.vipDefaultColor

/**
 * Returns a theme attribute id, not a color, so a view caller must resolve it against the current
 * theme. NONE reuses the level 1 attribute, so a user without a level is tinted like level 1.
 */
@AttrRes
fun getVipColor(userVipLevel: UserVipLevel): Int {
    return when (userVipLevel) {
        UserVipLevel.NONE -> R.attr.themeVipLevel1
        UserVipLevel.LEVEL_1 -> R.attr.themeVipLevel1
        UserVipLevel.LEVEL_2 -> R.attr.themeVipLevel2
        UserVipLevel.LEVEL_3 -> R.attr.themeVipLevel3
        UserVipLevel.LEVEL_4 -> R.attr.themeVipLevel4
        UserVipLevel.LEVEL_5 -> R.attr.themeVipLevel5
        UserVipLevel.LEVEL_6 -> R.attr.themeVipLevel6
        UserVipLevel.LEVEL_7 -> R.attr.themeVipLevel7
        UserVipLevel.LEVEL_8 -> R.attr.themeVipLevel8
        UserVipLevel.LEVEL_9 -> R.attr.themeVipLevel9
    }
}

/**
 * Compose counterpart of getVipColor, read from the theme during composition, so it can only be
 * called from a composable. Unlike the view version, NONE gets vipDefaultColor rather than the
 * level 1 color.
 */
@Composable
fun getVipComposeColor(userVipLevel: UserVipLevel): Color =
    when (userVipLevel) {
        UserVipLevel.NONE -> DgvgComposeTheme.vipDefaultColor()
        UserVipLevel.LEVEL_1 -> DgvgComposeTheme.colors.vip.level1
        UserVipLevel.LEVEL_2 -> DgvgComposeTheme.colors.vip.level2
        UserVipLevel.LEVEL_3 -> DgvgComposeTheme.colors.vip.level3
        UserVipLevel.LEVEL_4 -> DgvgComposeTheme.colors.vip.level4
        UserVipLevel.LEVEL_5 -> DgvgComposeTheme.colors.vip.level5
        UserVipLevel.LEVEL_6 -> DgvgComposeTheme.colors.vip.level6
        UserVipLevel.LEVEL_7 -> DgvgComposeTheme.colors.vip.level7
        UserVipLevel.LEVEL_8 -> DgvgComposeTheme.colors.vip.level8
        UserVipLevel.LEVEL_9 -> DgvgComposeTheme.colors.vip.level9
    }

/**
 * Levels 4 and 6 to 9 have their own icon attributes, while levels 1 to 3 and 5 reuse the general
 * level colors. getVipIconComposeColor follows the same split, so a change here needs a matching
 * change there.
 */
@AttrRes
fun getVipIconColor(userVipLevel: UserVipLevel): Int {
    return when (userVipLevel) {
        UserVipLevel.NONE -> R.attr.themeVipLevel1
        UserVipLevel.LEVEL_1 -> R.attr.themeVipLevel1
        UserVipLevel.LEVEL_2 -> R.attr.themeVipLevel2
        UserVipLevel.LEVEL_3 -> R.attr.themeVipLevel3
        UserVipLevel.LEVEL_4 -> R.attr.themeVipIconLevel4
        UserVipLevel.LEVEL_5 -> R.attr.themeVipLevel5
        UserVipLevel.LEVEL_6 -> R.attr.themeVipIconLevel6
        UserVipLevel.LEVEL_7 -> R.attr.themeVipIconLevel7
        UserVipLevel.LEVEL_8 -> R.attr.themeVipIconLevel8
        UserVipLevel.LEVEL_9 -> R.attr.themeVipIconLevel9
    }
}

/**
 * Returns a raw resource id for the animated frame of a level.
 */
fun getAnimatedFrameResId(vipLevel: UserVipLevel): Int {
    return when (vipLevel) {
        // 0 is never a valid Android resource id, so callers have to treat 0 as no animated frame
        // rather than loading it. getVipUserFrame signals the same case with null instead.
        UserVipLevel.NONE -> 0
        UserVipLevel.LEVEL_1 -> R.raw.anim_vip_frame_1
        UserVipLevel.LEVEL_2 -> R.raw.anim_vip_frame_2
        UserVipLevel.LEVEL_3 -> R.raw.anim_vip_frame_3
        UserVipLevel.LEVEL_4 -> R.raw.anim_vip_frame_4
        UserVipLevel.LEVEL_5 -> R.raw.anim_vip_frame_5
        UserVipLevel.LEVEL_6 -> R.raw.anim_vip_frame_6
        UserVipLevel.LEVEL_7 -> R.raw.anim_vip_frame_7
        UserVipLevel.LEVEL_8 -> R.raw.anim_vip_frame_8
        UserVipLevel.LEVEL_9 -> R.raw.anim_vip_frame_9
    }
}

/**
 * NONE and levels 1 and 2 all map to one shared icon; each level from 3 to 9 has its own. For
 * example, LEVEL_2 and LEVEL_3 give different drawables, but LEVEL_1 and LEVEL_2 give the same
 * one.
 */
@DrawableRes
fun getVipIcon(userVipLevel: UserVipLevel): Int {
    return when (userVipLevel) {
        UserVipLevel.NONE -> R.drawable.ic_vip_lvl_1_2
        UserVipLevel.LEVEL_1 -> R.drawable.ic_vip_lvl_1_2
        UserVipLevel.LEVEL_2 -> R.drawable.ic_vip_lvl_1_2
        UserVipLevel.LEVEL_3 -> R.drawable.ic_vip_lvl_3
        UserVipLevel.LEVEL_4 -> R.drawable.ic_vip_lvl_4
        UserVipLevel.LEVEL_5 -> R.drawable.ic_vip_lvl_5
        UserVipLevel.LEVEL_6 -> R.drawable.ic_vip_lvl_6
        UserVipLevel.LEVEL_7 -> R.drawable.ic_vip_lvl_7
        UserVipLevel.LEVEL_8 -> R.drawable.ic_vip_lvl_8
        UserVipLevel.LEVEL_9 -> R.drawable.ic_vip_lvl_9
    }
}

/**
 * Every level from 1 to 9 has a separate 3D icon, and NONE borrows the level 1 icon rather than
 * returning no icon.
 */
@DrawableRes
fun getVipIcon3d(userVipLevel: UserVipLevel): Int {
    return when (userVipLevel) {
        UserVipLevel.NONE -> R.drawable.ic_vip_3d_lvl_1
        UserVipLevel.LEVEL_1 -> R.drawable.ic_vip_3d_lvl_1
        UserVipLevel.LEVEL_2 -> R.drawable.ic_vip_3d_lvl_2
        UserVipLevel.LEVEL_3 -> R.drawable.ic_vip_3d_lvl_3
        UserVipLevel.LEVEL_4 -> R.drawable.ic_vip_3d_lvl_4
        UserVipLevel.LEVEL_5 -> R.drawable.ic_vip_3d_lvl_5
        UserVipLevel.LEVEL_6 -> R.drawable.ic_vip_3d_lvl_6
        UserVipLevel.LEVEL_7 -> R.drawable.ic_vip_3d_lvl_7
        UserVipLevel.LEVEL_8 -> R.drawable.ic_vip_3d_lvl_8
        UserVipLevel.LEVEL_9 -> R.drawable.ic_vip_3d_lvl_9
    }
}

/**
 * The keys are localized on each call, so the result follows the locale in effect at that moment.
 */
fun getVipLevelTitle(userVipLevel: UserVipLevel): String {
    return when (userVipLevel) {
        // A user with no level sees the loyalty program title instead of a level name.
        UserVipLevel.NONE -> L10n.localize("loyality_program_title")
        UserVipLevel.LEVEL_1 -> L10n.localize("vip_level_1")
        UserVipLevel.LEVEL_2 -> L10n.localize("vip_level_2")
        UserVipLevel.LEVEL_3 -> L10n.localize("vip_level_3")
        UserVipLevel.LEVEL_4 -> L10n.localize("vip_level_4")
        UserVipLevel.LEVEL_5 -> L10n.localize("vip_level_5")
        UserVipLevel.LEVEL_6 -> L10n.localize("vip_level_6")
        UserVipLevel.LEVEL_7 -> L10n.localize("vip_level_7")
        UserVipLevel.LEVEL_8 -> L10n.localize("vip_level_8")
        UserVipLevel.LEVEL_9 -> L10n.localize("vip_level_9")
    }
}

/**
 * Only levels 4 to 9 get a tinted stream message background.
 */
@DrawableRes
fun getVipStreamMessageBgDrawableResId(userVipLevel: UserVipLevel): Int {
    return when (userVipLevel) {
        UserVipLevel.LEVEL_4 -> R.drawable.bg_vip_stream_message_bg_lvl_4
        UserVipLevel.LEVEL_5 -> R.drawable.bg_vip_stream_message_bg_lvl_5
        UserVipLevel.LEVEL_6 -> R.drawable.bg_vip_stream_message_bg_lvl_6
        UserVipLevel.LEVEL_7 -> R.drawable.bg_vip_stream_message_bg_lvl_7
        UserVipLevel.LEVEL_8 -> R.drawable.bg_vip_stream_message_bg_lvl_8
        UserVipLevel.LEVEL_9 -> R.drawable.bg_vip_stream_message_bg_lvl_9
        else -> R.drawable.bg_stream_comment
    }
}

/**
 * Same split as getVipStreamMessageBgDrawableResId: levels 4 to 9 get their own nick color
 * attribute. The result is an attribute id to resolve against the theme.
 */
@AttrRes
fun getVipStreamMessageNickColorAttr(userVipLevel: UserVipLevel): Int {
    return when (userVipLevel) {
        UserVipLevel.LEVEL_4 -> R.attr.themeVipStreamCommentNickLvl4
        UserVipLevel.LEVEL_5 -> R.attr.themeVipStreamCommentNickLvl5
        UserVipLevel.LEVEL_6 -> R.attr.themeVipStreamCommentNickLvl6
        UserVipLevel.LEVEL_7 -> R.attr.themeVipStreamCommentNickLvl7
        UserVipLevel.LEVEL_8 -> R.attr.themeVipStreamCommentNickLvl8
        UserVipLevel.LEVEL_9 -> R.attr.themeVipStreamCommentNickLvl9
        else -> R.attr.themeAccentBanana
    }
}

/**
 * Returns a nullable id: NONE yields null, meaning no border is drawn, and levels 1 to 9 each have
 * their own small border drawable.
 */
@DrawableRes
fun getVipUserFrame(userVipLevel: UserVipLevel): Int? {
    return when (userVipLevel) {
        UserVipLevel.NONE -> null
        UserVipLevel.LEVEL_1 -> R.drawable.dv_loyalty_border_mini_1
        UserVipLevel.LEVEL_2 -> R.drawable.dv_loyalty_border_mini_2
        UserVipLevel.LEVEL_3 -> R.drawable.dv_loyalty_border_mini_3
        UserVipLevel.LEVEL_4 -> R.drawable.dv_loyalty_border_mini_4
        UserVipLevel.LEVEL_5 -> R.drawable.dv_loyalty_border_mini_5
        UserVipLevel.LEVEL_6 -> R.drawable.dv_loyalty_border_mini_6
        UserVipLevel.LEVEL_7 -> R.drawable.dv_loyalty_border_mini_7
        UserVipLevel.LEVEL_8 -> R.drawable.dv_loyalty_border_mini_8
        UserVipLevel.LEVEL_9 -> R.drawable.dv_loyalty_border_mini_9
    }
}

/**
 * Compose mirror of getVipIconColor with the same per-level split, except that NONE uses
 * vipDefaultColor instead of the level 1 color.
 */
@Composable
fun getVipIconComposeColor(userVipLevel: UserVipLevel): Color {
    return when (userVipLevel) {
        UserVipLevel.NONE -> DgvgComposeTheme.vipDefaultColor()
        UserVipLevel.LEVEL_1 -> DgvgComposeTheme.colors.vip.level1
        UserVipLevel.LEVEL_2 -> DgvgComposeTheme.colors.vip.level2
        UserVipLevel.LEVEL_3 -> DgvgComposeTheme.colors.vip.level3
        UserVipLevel.LEVEL_4 -> DgvgComposeTheme.colors.vip.iconLevel4
        UserVipLevel.LEVEL_5 -> DgvgComposeTheme.colors.vip.level5
        UserVipLevel.LEVEL_6 -> DgvgComposeTheme.colors.vip.iconLevel6
        UserVipLevel.LEVEL_7 -> DgvgComposeTheme.colors.vip.iconLevel7
        UserVipLevel.LEVEL_8 -> DgvgComposeTheme.colors.vip.iconLevel8
        UserVipLevel.LEVEL_9 -> DgvgComposeTheme.colors.vip.iconLevel9
    }
}

/**
 * The fill color for a stream comment. It pairs with getStreamCommentStrokeVipComposeColor, and
 * both change style from level 4 up.
 */
@Composable
fun getStreamCommentFillVipComposeColor(userVipLevel: UserVipLevel): Color {
    return when (userVipLevel) {
        UserVipLevel.LEVEL_4 -> DgvgComposeTheme.colors.vip.streamCommentFillLvl4
        UserVipLevel.LEVEL_5 -> DgvgComposeTheme.colors.vip.streamCommentFillLvl5
        UserVipLevel.LEVEL_6 -> DgvgComposeTheme.colors.vip.streamCommentFillLvl6
        UserVipLevel.LEVEL_7 -> DgvgComposeTheme.colors.vip.streamCommentFillLvl7
        UserVipLevel.LEVEL_8 -> DgvgComposeTheme.colors.vip.streamCommentFillLvl8
        UserVipLevel.LEVEL_9 -> DgvgComposeTheme.colors.vip.streamCommentFillLvl9
        else -> DgvgComposeTheme.colors.static.quaternaryDark
    }
}

/**
 * Supplies the border color that goes with the fill from getStreamCommentFillVipComposeColor.
 */
@Composable
fun getStreamCommentStrokeVipComposeColor(userVipLevel: UserVipLevel): Color {
    return when (userVipLevel) {
        UserVipLevel.LEVEL_4 -> DgvgComposeTheme.colors.vip.streamCommentStrokeLvl4
        UserVipLevel.LEVEL_5 -> DgvgComposeTheme.colors.vip.streamCommentStrokeLvl5
        UserVipLevel.LEVEL_6 -> DgvgComposeTheme.colors.vip.streamCommentStrokeLvl6
        UserVipLevel.LEVEL_7 -> DgvgComposeTheme.colors.vip.streamCommentStrokeLvl7
        UserVipLevel.LEVEL_8 -> DgvgComposeTheme.colors.vip.streamCommentStrokeLvl8
        UserVipLevel.LEVEL_9 -> DgvgComposeTheme.colors.vip.streamCommentStrokeLvl9
        else -> Color.Transparent
    }
}

/** [getVipIcon] in the receiver form its view callers use. */
@DrawableRes
@JvmName("vipIconOf")
fun UserVipLevel.getVipIcon(): Int = getVipIcon(this)

/** [getVipIconColor] in the receiver form its view callers use. */
@AttrRes
@JvmName("vipIconColorOf")
fun UserVipLevel.getVipIconColor(): Int = getVipIconColor(this)

/** [getVipIconComposeColor] in the receiver form its compose callers use. */
@Composable
@JvmName("vipIconComposeColorOf")
fun UserVipLevel.getVipIconComposeColor(): Color = getVipIconComposeColor(this)

/** [getVipComposeColor] in the receiver form its compose callers use. */
@Composable
@JvmName("vipComposeColorOf")
fun UserVipLevel.getVipComposeColor(): Color = getVipComposeColor(this)

/** [getAnimatedFrameResId] in the receiver form its compose callers use. */
@JvmName("animatedFrameResIdOf")
fun UserVipLevel.getAnimatedFrameResId(): Int = getAnimatedFrameResId(this)

/** [getVipUserFrame] in the receiver form its view callers use. */
@JvmName("vipUserFrameOf")
fun UserVipLevel.getVipUserFrame(): Int? = getVipUserFrame(this)
