/*
 * Binds the row announcing that a VIP user joined the stream chat, reaching its views through view
 * binding: avatar with a VIP frame, user line, message and moderator badge. Items other than
 * VipJoinedChatItem are ignored.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

import androidx.core.view.isVisible

import drug.vokrug.getAttrColor
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.StreamChatVipJoinedItemBinding

class VipJoinedViewHolder(view: View) : ViewHolder<ChatItem>(view) {
    private val binding = StreamChatVipJoinedItemBinding.bind(view)

    /**
     * return@with leaves the with block, and since bind's body is that block, this ends bind.
     */
    override fun bind(item: ChatItem) = with(binding) {
        if (item !is VipJoinedChatItem) return@with
        avatar.background = ShapeDrawable(ShapeProvider.CIRCLE, itemView.context.getAttrColor(R.attr.themeBackground))
        // The avatar frame is picked from the user's VIP level, and no photo id means no avatar
        // request.
        item.userPhotoId?.let {
            avatar.showUserAvatar(
                item.userNick,
                it,
                null,
                frameRes = getVipUserFrame(item.vipLevel),
                true,
                false,
                shape = ShapeProvider.CIRCLE,
                size = AvatarSize.Small,
            )
        }
        // Unlike the comment row, the name colour comes from the theme's primary white attribute.
        userInfo.setUser(
            item.userName,
            item.userAge,
            item.userSex,
            item.vipLevel,
            itemView.context.getAttrColor(R.attr.themeBasePrimaryWhite),
            item.isUsualUser,
            item.isOfficialCheck
        )
        message.text = item.text
        avatarModeratorBadge.isVisible = item.isModerator
    }
}
