/*
 * Holds the display values for one paid message card: its text, diamond amount, the sender's nick
 * and profile details, and visibility and animation flags. Every field has a default, so an empty
 * state needs no arguments. userPhotoId alone is mutable.
 */
package drug.vokrug.video.presentation.paid

import android.text.SpannableString

import drug.vokrug.user.UserVipLevel

data class TtsPaidViewState(
    val text: String = "",
    val diamondAmount: String = "",
    val nick: SpannableString? = null,
    val userAge: Long = 0,
    val userSex: Boolean = false,
    val vipLevel: UserVipLevel = UserVipLevel.NONE,
    val isUsual: Boolean = false,
    val isOfficialCheck: Boolean = false,
    var userPhotoId: Long? = null,
    val colorNick: Int = 0,
    val countdownTimerVisibility: Int = 0,
    val playSoundAnimationVisibility: Int = 0,
    val isMarqueeStart: Boolean = false,
    val isTtsShown: Boolean = false
)
