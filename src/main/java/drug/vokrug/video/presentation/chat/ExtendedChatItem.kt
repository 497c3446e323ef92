/*
 * Declares the author display fields a chat item exposes, such as nick, age, sex, VIP level, role
 * flags and photo id.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString

import drug.vokrug.user.UserVipLevel

interface ExtendedChatItem {
    val userNick: String
    val userName: SpannableString?
    val userAge: Long
    val userSex: Boolean
    val vipLevel: UserVipLevel
    val isUsualUser: Boolean
    val isOfficialCheck: Boolean
    val isModerator: Boolean
    val userPhotoId: Long?
}
