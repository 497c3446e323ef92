/*
 * An enum of three font faces, each holding its font resource id, declared in the order regular,
 * medium, bold.
 */
package zj

import androidx.annotation.FontRes
import drug.vokrug.uikit.R

/** The faces CountdownTimerView's font_family attribute picks from (1 bold, 2 medium, 3 regular). */
enum class CountdownTimerFontFamily(@FontRes val fontResId: Int) {
    ROBOTO_REGULAR(R.font.roboto_regular),
    ROBOTO_MEDIUM(R.font.roboto_medium),
    ROBOTO_BOLD(R.font.roboto_bold),
}
