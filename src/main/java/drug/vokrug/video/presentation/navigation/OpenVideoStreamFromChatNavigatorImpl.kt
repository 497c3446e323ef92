/*
 * Adapts the chat module's stream-opening hook to IOpenVideoStreamNavigator, opening a
 * shared-stream message without a preview and tagged with a fixed statistics source.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator

class OpenVideoStreamFromChatNavigatorImpl(
    private val videoStreamNavigator: IOpenVideoStreamNavigator
) : IOpenStreamFromChatNavigator {

    override fun openVideoStreamMessage(activity: FragmentActivity, streamId: Long) {
        videoStreamNavigator.openVideoStream(
            activity = activity,
            streamId = streamId,
            previewUrl = null,
            statSource = "shareStreamMessage"
        )
    }
}
