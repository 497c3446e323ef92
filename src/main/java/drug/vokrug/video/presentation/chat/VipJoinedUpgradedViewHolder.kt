/*
 * Fills one chat list row from a chat item: the view binding is created once per holder, and each
 * bind call draws the avatar with a VIP frame, then sets the user info, the message text and the
 * moderator badge.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import drug.vokrug.getAttrColor
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.StreamChatVipJoinedUpgradedItemBinding

@StabilityInferred(parameters = 0)
class VipJoinedUpgradedViewHolder(view: View) : ViewHolder<ChatItem>(view) {

    /**
     * Binding is made once from the holder's view and reused on every bind.
     */
    private val binding = StreamChatVipJoinedUpgradedItemBinding.bind(view)

    override fun bind(item: ChatItem) = with(binding) {
        // Items of any other type return early and leave the views unchanged.
        if (item !is VipJoinedUpgradedChatItem) return@with
        // The avatar is drawn only when a photo id is present, with the frame taken from the
        // item's VIP level.
        item.userPhotoId?.let { photoId ->
            avatar.showUserAvatar(
                item.userNick,
                photoId,
                null,
                getVipUserFrame(item.vipLevel),
                true,
                false,
                ShapeProvider.CIRCLE,
                AvatarSize.Small,
            )
        }
        userInfo.setUser(
            item.userName,
            item.userAge,
            item.userSex,
            item.vipLevel,
            getAttrColor(itemView.context, R.attr.themeStaticPrimaryLight),
            item.isUsualUser,
            item.isOfficialCheck
        )
        message.text = item.text
        // Set on every bind, so a reused row shows the badge only for moderator items.
        avatarModeratorBadge.isVisible = item.isModerator
    }
}
