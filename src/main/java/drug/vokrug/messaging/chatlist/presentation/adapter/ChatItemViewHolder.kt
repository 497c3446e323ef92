package drug.vokrug.messaging.chatlist.presentation.adapter

import android.view.View
import androidx.core.content.ContextCompat
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.databinding.MaterialListItemChatBinding
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.vip.IVipBenefitsUseCase

/**
 * One chat row of the chat list (layout material_list_item_chat). A tap on the avatar reports
 * itemClick(position, true), a tap elsewhere itemClick(position, false); a long press reports
 * longClick(position) and is consumed when that returns true.
 */
class ChatItemViewHolder private constructor(
    private val binding: MaterialListItemChatBinding,
    private val itemClick: (Int, Boolean) -> Unit,
    private val longClick: (Int) -> Boolean,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : ViewHolder<ChatListItemBase>(binding.root) {

    companion object {
        fun create(
            view: View,
            itemClick: (Int, Boolean) -> Unit,
            longClick: (Int) -> Boolean,
            vipBenefitsUseCase: IVipBenefitsUseCase
        ): ChatItemViewHolder =
            ChatItemViewHolder(MaterialListItemChatBinding.bind(view), itemClick, longClick, vipBenefitsUseCase)
    }

    init {
        binding.root.setOnClickListener { itemClick(bindingAdapterPosition, false) }
        binding.avatarImage.setOnClickListener { itemClick(bindingAdapterPosition, true) }
        binding.root.setOnLongClickListener { longClick(bindingAdapterPosition) }
    }

    override fun bind(data: ChatListItemBase) {
        val item = data as? ChatListItem ?: return
        val context = binding.root.context

        // A dialog shows its opponent, a group chat the first of its shown participants.
        val avatarUser = if (item.chat.dialog) item.opponent.user else item.groupChatUsers.firstOrNull()
        avatarUser?.let {
            binding.avatarImage.setAvatar(it, showOnline = item.showOpponentOnline && item.opponent.isOnline)
        }

        binding.titleFrame.title.text = item.chatTitle
        binding.timeText.text = item.formattedDate

        val preview = item.lastMessageState
        binding.nicknameText.text = preview.mainTextNickname
        binding.nicknameText.setVisibility(preview.mainTextNickname.isNotEmpty())
        binding.messageText.text = preview.messageText
        binding.messageText.setTextColor(context.getAttrColor(preview.messageTextColorResId))
        if (preview.messageIconResId != 0) {
            binding.messageStatusIcon.setImageResource(preview.messageIconResId)
        }
        binding.messageStatusIcon.setVisibility(preview.messageIconVisible && preview.messageIconResId != 0)
        binding.diamondGiftChip.text = preview.diamondGiftChipText
        binding.diamondGiftChip.setVisibility(preview.diamondGiftChipVisible)

        val unread = item.chat.unreadCount
        binding.chatNotificationLayout.notificationText.text = unread.toString()
        binding.chatNotificationLayout.notification.setVisibility(unread > 0)

        binding.pinImage.setVisibility(item.isPinned)
        binding.checkMark.setVisibility(item.isSelected)
        binding.layoutRoot.background =
            if (item.backgroundResId != 0) ContextCompat.getDrawable(context, item.backgroundResId) else null
    }

    /** A change (the adapter's payload of changed fields) binds the row in full: a new last message, time or count shows. */
    override fun bind(data: ChatListItemBase, payloads: List<Any>) {
        bind(data)
    }
}
