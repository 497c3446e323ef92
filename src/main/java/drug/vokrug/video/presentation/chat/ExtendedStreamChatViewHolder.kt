/*
 * Renders a chat row with avatar, user info line and message bubble for items that are
 * ExtendedChatItem; bind does nothing for any other item. In one pass it draws the avatar on a
 * themed circle, sets the click, avatar alpha, bubble background and nick color, the user info,
 * message text and moderator badge. The hasMessageTint callback decides whether a comment gets the
 * VIP-styled bubble and nick color.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import drug.vokrug.getAttrColor
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.getVipStreamMessageBgDrawableResId
import drug.vokrug.uikit.widget.image.getVipStreamMessageNickColorAttr
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R

class ExtendedStreamChatViewHolder(
    view: View,
    private val onClick: (ChatItem) -> Unit,
    private val hasMessageTint: (UserVipLevel?) -> Boolean
) : ViewHolder<ChatItem>(view) {

    companion object {
        /**
         * Avatar opacity for a user-banned info row, which dims the avatar to 38 percent.
         */
        private const val VIEWER_BANNED_AVATAR_ALPHA = 0.38f
    }

    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val avatarModeratorBadge: ImageView = view.findViewById(R.id.avatar_moderator_badge)
    private val userInfo: UserInfoView = view.findViewById(R.id.user_info)
    private val message: TextView = view.findViewById(R.id.message)
    private val time: TextView = view.findViewById(R.id.time)
    private val messageBackground: View = view.findViewById(R.id.message_background)

    override fun bind(item: ChatItem) {
        (item as? ExtendedChatItem)?.let {
            avatar.background = ShapeDrawable(
                ShapeProvider.CIRCLE,
                itemView.context.getAttrColor(R.attr.themeBackground)
            )
            // showUserAvatar runs only when the item has a photo id.
            it.userPhotoId?.let { userPhotoId ->
                avatar.showUserAvatar(
                    it.userNick,
                    userPhotoId,
                    null,
                    it.vipLevel.getVipUserFrame(),
                    true,
                    false,
                    ShapeProvider.CIRCLE,
                    AvatarSize.Small
                )
            }
            itemView.setOnClickListener { onClick(item) }

            // Comments reset alpha to full and banned-info rows dim it; for other item types the
            // alpha keeps whatever an earlier bind set.
            val isComment = item is CommentChatItem
            when {
                isComment -> avatar.alpha = 1f
                item is UserBannedInfoItem -> avatar.alpha = VIEWER_BANNED_AVATAR_ALPHA
            }

            val messageBgDrawableResId: Int
            val nickColor: Int
            // Both conditions are needed: a VIP level the callback accepts and a comment item. For
            // example, a tinted VIP level on a comment gets that level's bubble drawable and its
            // themed nick color, while the same level on any other extended item gets the default
            // comment bubble and the stream_info color.
            if (hasMessageTint(it.vipLevel) && isComment) {
                val bgResId = getVipStreamMessageBgDrawableResId(it.vipLevel)
                val colorAttr = getVipStreamMessageNickColorAttr(it.vipLevel)
                messageBgDrawableResId = bgResId
                nickColor = itemView.context.getAttrColor(colorAttr)
            } else {
                messageBgDrawableResId = R.drawable.bg_stream_comment
                nickColor = ContextCompat.getColor(itemView.context, R.color.stream_info)
            }

            userInfo.setUser(
                it.userName, it.userAge, it.userSex, it.vipLevel,
                nickColor, it.isUsualUser, it.isOfficialCheck
            )
            message.text = item.text
            time.visibility = View.GONE
            messageBackground.setBackgroundResource(messageBgDrawableResId)
            avatarModeratorBadge.isVisible = it.isModerator
        }
    }
}
