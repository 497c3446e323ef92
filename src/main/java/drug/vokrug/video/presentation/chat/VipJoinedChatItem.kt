package drug.vokrug.video.presentation.chat

import android.text.SpannableString

import drug.vokrug.user.UserVipLevel

/**
 * Сообщение о том, что в чат зашёл VIP пользователь
 */
data class VipJoinedChatItem(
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
