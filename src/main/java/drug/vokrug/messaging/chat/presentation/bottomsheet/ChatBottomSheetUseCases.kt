/*
 * Carries out the actions from the chat bottom sheet: close, delete-and-block, leave, and pin
 * toggling. Each one delegates to the conversation or pinning use cases and logs two statistics
 * events, tagged with a chat type that is derived from the chat.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.user.IFriendsUseCases
import io.reactivex.Maybe

class ChatBottomSheetUseCases(
    private val friendsUseCases: IFriendsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val chatPinningUseCases: IChatPinningUseCases
) {

    /**
     * A dialog is tagged "friend" or "stranger" according to whether the opponent is a friend; a
     * missing opponent is looked up as id -1. Any non-dialog chat is tagged "group".
     */
    private fun getChatStatType(chat: Chat) = if (chat.dialog) {
        val opponentId = chatParticipantsUseCases.opponent(chat)?.userId ?: -1L
        if (!friendsUseCases.isFriend(opponentId)) "stranger" else "friend"
    } else "group"

    private fun isPinned(chat: Chat) = chatPinningUseCases.isChatPinned(chat.peer())

    /**
     * The chat's current state for the peer; completes empty when no chat is known for it.
     */
    fun getChatByPeer(peer: ChatPeer): Maybe<Chat> = chatsUseCases.takeOneChat(peer).firstElement()

    /**
     * Every legacy action event name starts with this prefix, e.g. closing a dialog logs
     * "profile.chat.no_friend_action.close_dialog".
     */
    private val statPrefix = "profile.chat.no_friend_action"

    fun closeChat(chat: Chat) {
        conversationUseCases.closeChat(chat.peer(), deleteHistory = false)
        Statistics.trackAction("user.action", "$statPrefix${if (chat.dialog) ".close_dialog" else ".close_chat"}")
        UnifyStatistics.clientTapCloseChat("chat_actions_bottom_sheet", getChatStatType(chat))
    }

    /**
     * This closes the chat and deletes its history. A complaint is filed only when the config flag
     * is on, and the toast appears only when the context is an Activity, which lets it post to the
     * UI thread.
     */
    fun deleteAndBlock(context: Context, chat: Chat) {
        conversationUseCases.closeChat(chat.peer(), deleteHistory = true)

        if (Config.REMOVE_CONVERSATION_AUTO_COMPLAINT.getBoolean()) {
            chatsUseCases.complaintChat(chat.peer())
            if (context is Activity) {
                context.runOnUiThread {
                    Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_SHORT).show()
                }
            }
        }

        Statistics.trackAction("user.action", "$statPrefix.complaint_dialog")
        UnifyStatistics.clientTapDeleteAndBlockChat("chat_actions_bottom_sheet", getChatStatType(chat))
    }


    /**
     * Only the leave itself waits for the dialog's positive action. Both statistics events are
     * sent as soon as the dialog is shown, whatever the user then chooses.
     */
    fun leaveChat(contextActivity: FragmentActivity, chat: Chat) {
        ConfirmDialog()
                .setText(L10n.localize("chat_leave_confirm_text"))
                .setPositiveText(L10n.localize("yes"))
                .setPositiveAction { conversationUseCases.leaveChat(chat.peer()) }
                .show(contextActivity)

        Statistics.trackAction("user.action", "$statPrefix.leave_chat")
        UnifyStatistics.clientTapLeaveChat("chat_actions_bottom_sheet", getChatStatType(chat))
    }

    /**
     * Toggles the pin state. The tap event receives the state the chat is moving to, because
     * isPinned is read before anything changes. Unpinning returns true at once, while pinning
     * returns the pinning use case's own Maybe.
     */
    fun pinChat(chat: Chat): Maybe<Boolean> {
        UnifyStatistics.clientTapPinChat(!isPinned(chat), "chat_actions_bottom_sheet", getChatStatType(chat))
        Statistics.trackAction("user.action", "$statPrefix${if (isPinned(chat)) ".pin_chat" else ".unpin_chat"}")
        return if (isPinned(chat)) {
            chatPinningUseCases.unpinChat(chat.peer())
            Maybe.just(true)
        } else {
            chatPinningUseCases.pinChat(chat.peer())
        }
    }
}
