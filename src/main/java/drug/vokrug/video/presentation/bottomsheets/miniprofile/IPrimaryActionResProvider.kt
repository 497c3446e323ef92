/*
 * A contract for deriving the primary button's icon, label and colors from its state. Every result
 * is nullable, so a state may have no icon, text or color.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Only the color getters take a Context, since their values may come from the theme; the icon and
 * the text need only the state.
 */
interface IPrimaryActionResProvider {
    @DrawableRes
    fun getPrimaryActionIconResId(state: StreamMiniProfilePrimaryButtonState): Int?

    fun getPrimaryActionText(state: StreamMiniProfilePrimaryButtonState): String?

    @ColorInt
    fun getPrimaryActionBackgroundColor(
        state: StreamMiniProfilePrimaryButtonState,
        context: Context
    ): Int?

    @ColorInt
    fun getPrimaryActionContentColor(
        state: StreamMiniProfilePrimaryButtonState,
        context: Context
    ): Int?
}
