/*
 * A bottom sheet of actions for a single chat message, built from MessageBSArgs. Each enabled flag
 * adds one icon-and-text item that carries the message id, always in the order select, copy,
 * delete, delete unsent, resend. The caption is always empty.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem

class ChatMessageBottomSheet : CommandProcessorBasedActionListBottomSheet<MessageBSAction, MessageBSArgs>() {

    /**
     * This localizes the key and loads the icon through requireContext, so it can only run while
     * the sheet is attached.
     */
    private fun getItem(action: MessageBSAction, key: String, imageId: Int) = IconTextBSActionItem(
            action = action,
            mainText = L10n.localize(key),
            itemActionIcon = AppCompatResources.getDrawable(requireContext(), imageId)
    )

    override fun getCaption(args: MessageBSArgs?): String = ""

    override fun getItems(args: MessageBSArgs?): Array<BSActionItem<MessageBSAction>> {
        return mutableListOf<BSActionItem<MessageBSAction>>().apply {
            // Null args give an empty array, not an error.
            args?.run {
                if (selectEnabled) {
                    add(getItem(MessageBSAction.Select(messageId), "action_select", R.drawable.ic_check_in_circle_medium_black))
                }
                if (copyEnabled) {
                    add(getItem(MessageBSAction.Copy(messageId), "clipboard_button", R.drawable.ic_copy))
                }
                if (deleteEnabled) {
                    add(getItem(MessageBSAction.Delete(messageId), "delete", R.drawable.ic_delete))
                }
                // Delete and delete-unsent use the same label and icon; only the action type tells
                // them apart.
                if (deleteUnsentEnabled) {
                    add(getItem(MessageBSAction.DeleteUnsent(messageId), "delete", R.drawable.ic_delete))
                }
                if (resendEnabled) {
                    add(getItem(MessageBSAction.Resend(messageId), "rewarded_action_loading_repeat_button_text", R.drawable.ic_resend))
                }
            }
        }.toTypedArray()
    }
}
