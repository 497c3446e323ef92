/*
 * Carries one chat entry as an immutable value: profile fields, message text and time, all
 * overriding ExtendedChatItem properties, plus a userId of its own.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString
import drug.vokrug.user.UserVipLevel

/**
 * Generated equals, hashCode and copy cover every constructor property, userId included, so two
 * items match only when all fields match.
 */
data class UserBannedInfoItem(
    val userId: Long,
    override val userPhotoId: Long?,
    override val userNick: String,
    override val userName: SpannableString?,
    override val userAge: Long,
    override val userSex: Boolean,
    override val vipLevel: UserVipLevel,
    override val isUsualUser: Boolean,
    override val isOfficialCheck: Boolean,
    override val isModerator: Boolean,
    override val text: CharSequence,
    override val time: Long,
) : ChatItem(), ExtendedChatItem {
}
