/*
 * Chat entry about a subscription that carries one user's display profile plus a list of user ids.
 * Defaults describe a plain user with no photo, an empty nick, no VIP level and no official or
 * moderator checks.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString
import drug.vokrug.user.UserVipLevel

data class SubscribeInfoItem(
        val id: Int,
        override val userPhotoId: Long? = null,
        override val userNick: String = "",
        override val userName: SpannableString? = null,
        override val userAge: Long = 0,
        override val userSex: Boolean = true,
        override val vipLevel: UserVipLevel = UserVipLevel.NONE,
        override val isUsualUser: Boolean = true,
        override val isOfficialCheck: Boolean = false,
        override val isModerator: Boolean = false,
        val userIds: List<Long>,
        override val text: CharSequence,
        override val time: Long
) : ChatItem(), ExtendedChatItem
