package drug.vokrug.messaging

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import drug.vokrug.messaging.chat.domain.Chat

/**
 * The private constructor means directions are only built through the companion functions.
 */
class MessagingNavigationGraphDirections private constructor() {
    companion object {
        /**
         * Action-only directions carry no arguments, just the action id.
         */
        fun goToChatFoldersSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_chat_folders_settings)

        /**
         * Each function wraps its arguments in a NavDirections object for the messaging navigation
         * graph.
         */
        fun showChatListActions(chat: Chat, actions: IntArray): NavDirections =
            DateErrorType(chat, actions)

        fun showProfile(opponentId: Long, statSource: String): NavDirections =
            TitleConstraint(opponentId, statSource)

        /**
         * The chat folder id travels with the peer and the statistics source.
         */
        fun showGroupChat(peer: ChatPeer, statSource: String, chatFolderId: Long): NavDirections =
            BottomConstraint(peer, statSource, chatFolderId)

        fun multiselectActivate(activated: Boolean): NavDirections =
            AnimationCallback(activated)

        fun createGroupChat(chatFolderId: Long): NavDirections =
            BindingAnimatorListener(chatFolderId)

        /**
         * userIds is passed as a whole array with the folder id.
         */
        fun createChat(userIds: LongArray, chatFolderId: Long): NavDirections =
            AdaptedFunctionReference(userIds, chatFolderId)

        fun openDialog(opponentId: Long, statSource: String, chatFolderId: Long): NavDirections =
            PagerContentLambda(opponentId, statSource, chatFolderId)

        /**
         * Another argument-free action, like goToChatFoldersSettings.
         */
        fun successfulPinnedSelectedChat(): NavDirections =
            ActionOnlyNavDirections(R.id.successful_pinned_selected_chat)

        fun notSuccessfulPinnedSelectedChat(confirmText: String, descriptionText: String): NavDirections =
            ColorTransition(confirmText, descriptionText)

        /**
         * The dialog texts are passed in already built; no lookup happens here.
         */
        fun deleteSelectedChats(caption: String, positiveText: String, negativeText: String): NavDirections =
            BindingFactories(caption, positiveText, negativeText)

        fun complaintSelectedChat(descriptionText: String): NavDirections =
            DayHintProvider(descriptionText)
    }
}
