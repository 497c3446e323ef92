/*
 * Starts GroupChatActivity for a chat peer, optionally with a prefilled message or a list of
 * photos. Each variant first sends an open-chat statistics event for the peer and then starts the
 * activity with the peer and source extras.
 */
package drug.vokrug.activity.chat

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase
import drug.vokrug.stats.UnifyStatistics

class GroupChatNavigator(private val openChatStatsUseCase: ClientOpenChatStatsUseCase) {

    fun openGroupChat(
        activity: FragmentActivity,
        chatPeer: ChatPeer,
        eventSource: OpenChatSource,
        @UnifyStatistics.Source
        source: String
    ) {
        // Delegates with an empty message, so the chat gets "" rather than the null that
        // GroupChatActivity.start leaves.
        openGroupChat(activity, chatPeer, "", eventSource, source)
    }

    fun openGroupChat(
        activity: FragmentActivity,
        chatPeer: ChatPeer,
        message: String,
        eventSource: OpenChatSource,
        @UnifyStatistics.Source
        source: String
    ) {
        // The stats event is sent before the activity is launched, so it is recorded whether or
        // not the launch succeeds.
        openChatStatsUseCase.sendOpenChatEvent(eventSource, chatPeer)
        activity.startActivity(Intent(activity, GroupChatActivity::class.java).apply {
            putExtra("BUNDLE_MESSAGE", message)
            putExtra("BUNDLE_CHAT_PEER", chatPeer)
            putExtra("BUNDLE_SOURCE", source)
            putExtra("BUNDLE_SOURCE", source)
        })
    }

    fun openGroupChat(
        activity: FragmentActivity,
        chatPeer: ChatPeer,
        uris: ArrayList<Uri>,
        eventSource: OpenChatSource,
        @UnifyStatistics.Source
        source: String
    ) {
        // This variant adds no BUNDLE_MESSAGE, so the fragment receives a null message alongside
        // the photos.
        openChatStatsUseCase.sendOpenChatEvent(eventSource, chatPeer)
        activity.startActivity(Intent(activity, GroupChatActivity::class.java).apply {
            putExtra("BUNDLE_PHOTO_URI", uris)
            putExtra("BUNDLE_CHAT_PEER", chatPeer)
            putExtra("BUNDLE_SOURCE", source)
        })
    }
}
