/*
 * Binds a chat comment row showing the sender's avatar, user line, message text and diamond count,
 * and sends taps on the row, with the item, to the callback. The item must be an ExtendedChatItem
 * to be drawn at all, and it is then cast to CommentChatItem to read the diamond amount, so a
 * bound item that is extended but not a comment throws ClassCastException. Each bind rewrites the
 * click listener, text fields and badge from the item.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R

class TtsStreamChatViewHolder(
        view: View,
        private val onClick: (ChatItem) -> Unit
) : ViewHolder<ChatItem>(view) {
    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val avatarModeratorBadge: ImageView = view.findViewById(R.id.avatar_moderator_badge)
    private val userInfo: UserInfoView = view.findViewById(R.id.user_info)
    private val message: TextView = view.findViewById(R.id.message)
    private val diamondAmount: TextView = view.findViewById(R.id.diamond_amount_text)

    override fun bind(item: ChatItem) {
        // Items that are not ExtendedChatItem return here, before any view is touched.
        if (item !is ExtendedChatItem) return

        // The circular background in the theme's background colour is set on every bind, even when
        // no photo follows.
        avatar.background = ShapeDrawable(ShapeProvider.CIRCLE, itemView.context.getAttrColor(R.attr.themeBackground))
        // With no photo id, no avatar image is requested.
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

        // Setup UI events
        itemView.setOnClickListener { onClick(item) }

        // Setup UI values

        diamondAmount.text = (item as CommentChatItem).diamondAmount.toString()

        // The name here is tinted with the fixed orange colour resource, not a theme attribute.
        userInfo.setUser(
                item.userName,
                item.userAge,
                item.userSex,
                item.vipLevel,
                ContextCompat.getColor(itemView.context, R.color.dgvg_main_orange),
                item.isUsualUser,
                item.isOfficialCheck,
        )
        message.text = item.text
        // The moderator badge is shown for moderators and hidden for everyone else.
        avatarModeratorBadge.setVisibility(item.isModerator)
    }
}
