/*
 * Public singleton taking a ChatBSAction and Chat pair and ignoring both, so invoking it changes
 * nothing.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction

object OnStartBottomSheetActionHandler : (Pair<ChatBSAction, Chat>) -> Unit {
    override fun invoke(it: Pair<ChatBSAction, Chat>) {}
}
