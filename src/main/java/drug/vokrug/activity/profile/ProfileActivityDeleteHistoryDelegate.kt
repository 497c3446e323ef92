/*
 * Shows the confirmation dialog for clearing a chat's message history and runs the chosen action
 * through the conversation use cases. The ghost-mode config selects the dialog. When deleteOnClear
 * is set, it is a plain confirm. Otherwise it is a dialog that also offers removing the chat from
 * the list, which closes the chat and finishes the activity.
 */
package drug.vokrug.activity.profile

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.config.GhostModeConfig
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.ConfirmDialogWithOptionalAction

class ProfileActivityDeleteHistoryDelegate(
    private val configUseCases: IConfigUseCases,
    private val conversationUseCases: IConversationUseCases){
    /**
     * Read from config on every access, so each dialog reflects the current ghost-mode setting.
     */
    private val config: GhostModeConfig
        get() = configUseCases.getSafeJson(Config.GHOST_MODE, GhostModeConfig::class.java)

    fun showDeleteHistoryDialog(chatPeer: ChatPeer?, activity: FragmentActivity) {
        val localizedDeleteMessagesCaption = L10n.localize("delete_all_messages_confirm_text")
        val dialog = if (config.deleteOnClear) {
            ConfirmDialog()
                .setText(localizedDeleteMessagesCaption)
        } else {
            ConfirmDialogWithOptionalAction()
                .setOptionalAction(Runnable {
                    // The optional action closes the chat first, then finishes the activity passed
                    // in.
                    closeChatAndFinish(chatPeer, activity)
                })
                .setOptionalText(L10n.localize("chat_delete_from_list"))
                .setCaption(localizedDeleteMessagesCaption)
        }
            .setPositiveText(L10n.localize("yes"))
            .setNegativeText(L10n.localize("cancel"))
            .setPositiveAction {
                // Both dialog variants share this confirm action.
                deleteHistoryForPeer(chatPeer)
            }
        dialog.show(activity)
    }

    private fun deleteHistoryForPeer(peer: ChatPeer?) {
        conversationUseCases.deleteHistory(peer,false)
    }

    private fun closeChatAndFinish(peer: ChatPeer?, activity: FragmentActivity) {
        conversationUseCases.closeChat(peer, false)
        activity.finish()
    }
}
