/*
 * Routes messaging navigation to two navigators: one-to-one chats go to the profile navigator and
 * group chats go to the group-chat navigator. Both are fetched from Components on every call and
 * are not held. Opening a dialog with the support user's id logs a statistics event before the
 * chat starts. The photo variants wrap the single Uri in a list for the chat screen, and a null
 * navigator makes the call do nothing.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.chat.GroupChatNavigator
import drug.vokrug.activity.profile.ProfileActivityNavigator
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.domain.ISupportUseCases
import drug.vokrug.stats.UnifyStatistics

@NetworkScope
class MessagingNavigatorImpl(private val supportUseCases: ISupportUseCases) : IMessagingNavigator {

    /**
     * The custom getter calls Components on each read, so nothing is cached, and a null result
     * makes every caller below skip navigation.
     */
    val profileActivityNavigator: ProfileActivityNavigator? get() = Components.getProfileActivityNavigator()

    private val groupChatNavigator: GroupChatNavigator? get() = Components.getGroupChatNavigator()

    override fun showDialog(activity: Activity, id: Long, eventSource: OpenChatSource, source: String) {
        // If no support user id is available, no event is logged but the chat still opens.
        supportUseCases.getSupportUserId()?.let {
            if (id == it) {
                UnifyStatistics.clientOpenSupport("support_chat", "chat")
            }
        }
        profileActivityNavigator?.startChat(activity, id, false, eventSource, source)
    }

    override fun showDialogAndSendPhoto(activity: FragmentActivity, id: Long, eventSource: OpenChatSource, source: String, uri: Uri) {
        profileActivityNavigator?.startChat(activity, id, false, arrayListOf(uri), eventSource, source)
    }

    override fun showGroupChat(activity: FragmentActivity, chatPeer: ChatPeer, eventSource: OpenChatSource, source: String) {
        groupChatNavigator?.openGroupChat(activity, chatPeer, eventSource, source)
    }

    override fun showGroupDialogAndSendPhoto(activity: FragmentActivity, id: Long, eventSource: OpenChatSource, source: String, uri: Uri) {
        // The raw id is wrapped here as a CHAT-type peer, whereas showGroupChat expects the caller
        // to build the ChatPeer.
        groupChatNavigator?.openGroupChat(activity, ChatPeer(ChatPeer.Type.CHAT, id), arrayListOf(uri), eventSource, source)
    }
}
