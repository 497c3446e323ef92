/*
 * Binds one row of a sharing list to either a single user or a chat, showing an avatar, a
 * rich-text title and a selection indicator, and turns a click into a SelectElement passed to the
 * presenter. The full bind picks the branch from the item's runtime type, while the payload bind
 * redraws only the selection indicator when the SELECTION_CHANGED bit is set. Chat rows ask the
 * presenter for the title, members and dialog opponent, and fall back to the stub bitmap when a
 * chat has no members.
 */
package drug.vokrug.sharing.presentation.adapter

import android.graphics.Bitmap
import android.view.View
import drug.vokrug.IRichTextInteractor
import drug.vokrug.SelectElement
import drug.vokrug.databinding.BsSharingSelectebleItemBinding
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.setVisibleWithAnimation
import drug.vokrug.sharing.presentation.SharingBSPresenter
import drug.vokrug.sharing.presentation.domain.ShareElementPayloadFlags
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.image.showUserAvatarGroup
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.MessageBuilder

class UserHolder(view: View,
                 val presenter: SharingBSPresenter,
                 private val groupChatImageStub: Bitmap) : Holder(view) {

    private val binding = BsSharingSelectebleItemBinding.bind(view)

    /**
     * Cancels any animation still running on the selection indicator so it does not carry over
     * when this holder is reused for another item.
     */
    override fun onStopUsing() {
        super.onStopUsing()
        binding.select.animate().cancel()
    }

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        if (item != null) {
            // Item types other than UserItem and ChatItem leave the views as they were.
            when (item) {
                is UserItem -> bindUser(item)
                is ChatItem -> bindChat(item)
            }
        }
    }

    override fun bind(item: ShareBsListItemBase?, payloads: List<Any>?) {
        super.bind(item, payloads)
        if(item ==null) return
        // Only the last payload counts, and it is read as a bit set; no payload at all means a
        // full rebind. For example, 1 (SELECTION_CHANGED) only animates the indicator, while a
        // nonzero value without that bit changes nothing.
        val changes = payloads?.lastOrNull() as Long? ?: 0L
        when {
            changes == 0L -> bind(item)
            changes and ShareElementPayloadFlags.SELECTION_CHANGED.mask != 0L -> {
                binding.select.setVisibleWithAnimation((item as SelectableItem).selected)
            }
        }
    }

    private fun bindUser(userItem: UserItem) {
        val userId = userItem.user.userId
        binding.avatar.showUserAvatar(userItem.user,
                ShapeProvider.CIRCLE,
                AvatarSize.Small,
                false)
        val nick = MessageBuilder.build(userItem.user.nick, IRichTextInteractor.BuildType.SMILES)
        binding.nick.text = nick
        binding.select.setVisibleWithAnimation(userItem.selected)
        binding.root.setOnClickListener(onUserClicked(userId))
    }

    private fun bindChat(chatItem: ChatItem) {

        bindChatAva(chatItem)

        val chat = chatItem.chat

        binding.nick.text = MessageBuilder.build(presenter.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES)
        binding.select.setVisibleWithAnimation(chatItem.selected)
        binding.root.setOnClickListener(onChatClicked(chat))
    }

    private fun bindChatAva(chatItem: ChatItem) {

        // At most four members are used: one gives a plain circle avatar, two to four give a group
        // avatar, and none gives the stub bitmap.
        val chatUsers = presenter.getChatUsers(chatItem.chat).take(4)

        if (chatUsers.size == 1) {
            chatUsers.single().let {
                binding.avatar.showUserAvatar(it,
                        ShapeProvider.CIRCLE,
                        AvatarSize.Small,
                        false)
            }
        } else if (chatUsers.size > 1) {
            binding.avatar.showUserAvatarGroup(chatUsers,
                    ShapeProvider.CIRCLE,
                    ShapeProvider.ORIGINAL)
        } else {
            binding.avatar.setImageBitmap(groupChatImageStub)
        }


    }

    private fun onUserClicked(userId: Long): View.OnClickListener =
            View.OnClickListener {
                val element = SelectElement(userId, SelectElement.Type.USER)
                presenter.onClick(element)
            }

    private fun onChatClicked(chat: Chat): View.OnClickListener =
            View.OnClickListener {

                // Dialogs are sent as a USER element for the opponent, with -1 when the presenter
                // returns no opponent id; other chats are sent as GROUP_CHAT by chat id.
                val element: SelectElement = if (chat.dialog) {
                    val id = presenter.getDialogOpponentId(chat)
                    SelectElement(id ?: -1L, SelectElement.Type.USER)
                } else {
                    SelectElement(chat.id, SelectElement.Type.GROUP_CHAT)
                }
                presenter.onClick(element)
            }

}
