/*
 * Holds one chat comment as an immutable value: the comment's ids, type, TTS id and diamond
 * amount, plus the author display data required by ExtendedChatItem, so it fits in a ChatItem
 * list.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString

import drug.vokrug.user.UserVipLevel
import drug.vokrug.videostreams.CommentType

/**
 * As a data class, equality and copy cover every field, including text and time.
 */
data class CommentChatItem(
    val id: Long,
    val userId: Long,
    val commentType: CommentType,
    val ttsId: Long,
    val diamondAmount: Long,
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
    override val time: Long
) : ChatItem(), ExtendedChatItem
