/*
 * A bottom sheet of chat-level actions built from ChatBSArgs. It prepares close, pin, leave and
 * complain items for the peer, then shows only those whose ChatAction is in the args' available
 * set. The close label depends on the dialog flag, and the pin label and icon depend on the pinned
 * flag; the caption is always empty.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class ChatsListBottomSheet : CommandProcessorBasedActionListBottomSheet<ChatBSAction, ChatBSArgs>() {

    /**
     * An optional color resource tints the icon through a color state list; when none is given,
     * iconColor is null. No item here passes a color.
     */
    private fun getItem(key: String, action: ChatBSAction, imageId: Int, @ColorRes colorId: Int? = null) = IconTextBSActionItem(
            action = action,
            mainText = L10n.localize(key),
            iconColor = colorId?.let { ContextCompat.getColorStateList(requireContext(), it) },
            itemActionIcon = AppCompatResources.getDrawable(requireContext(), imageId)
    )

    override fun getCaption(args: ChatBSArgs?): String = ""

    override fun getItems(args: ChatBSArgs?): Array<BSActionItem<ChatBSAction>> {
        return arrayListOf<BSActionItem<ChatBSAction>>().apply {
            args?.run {
                // All four items are built on every call, including any that the available set
                // leaves out.
                val closeItem = getItem(
                        key = if (isDialog) "chat_bottom_sheet_close_dialog" else "chat_bottom_sheet_close",
                        action = ChatBSAction.Close(peer),
                        imageId = R.drawable.ic_delete
                )

                // One Pin action covers both directions, and the label and icon show the current
                // state: for example, a pinned chat shows "action_unpin" with the unpin icon.
                val pinItem = getItem(
                        key = if (isPinned) "action_unpin" else "action_pin",
                        action = ChatBSAction.Pin(peer),
                        imageId = if (isPinned) R.drawable.ic_chat_actions_unpin else R.drawable.ic_chat_actions_pin
                )

                val leaveItem = getItem(
                        key = "chat_bottom_sheet_leave",
                        action = ChatBSAction.Leave(peer),
                        imageId = R.drawable.ic_chat_actions_leave
                )

                val complainItem = getItem(
                        key = "chat_bottom_sheet_complaint_and_close",
                        action = ChatBSAction.Complain(peer),
                        imageId = R.drawable.ic_chat_actions_complaint_and_delete
                )

                // only the actions available for this chat are shown, in their given order
                availableActions.map { action ->
                    when (action) {
                        // Any other ChatAction maps to null and is skipped. Because
                        // availableActions is a set, each item can appear at most once.
                        ChatAction.CLOSING -> closeItem
                        ChatAction.PIN -> pinItem
                        ChatAction.LEAVE -> leaveItem
                        ChatAction.COMPLAINT -> complainItem
                        else -> null
                    }?.let { add(it) }
                }
            }
        }.toTypedArray()
    }
}
