/*
 * Carries one chat entry with the same fields as UserBannedInfoItem, and userId is again the only
 * property that does not override ExtendedChatItem.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString
import drug.vokrug.user.UserVipLevel

/**
 * time and text come right after userId here, unlike UserBannedInfoItem, so positional
 * construction and componentN destructuring differ between the two classes.
 */
data class VipJoinedUpgradedChatItem(
    val userId: Long,
    override val time: Long,
    override val text: CharSequence,
    override val userPhotoId: Long?,
    override val userNick: String,
    override val userName: SpannableString?,
    override val userAge: Long,
    override val userSex: Boolean,
    override val vipLevel: UserVipLevel,
    override val isUsualUser: Boolean,
    override val isOfficialCheck: Boolean,
    override val isModerator: Boolean
) : ChatItem(), ExtendedChatItem
