/*
 * Declares how a chat opens a video stream message by its stream id.
 */
package drug.vokrug.messaging.chat.navigator

import androidx.fragment.app.FragmentActivity

interface IOpenStreamFromChatNavigator {
    fun openVideoStreamMessage(activity: FragmentActivity, streamId: Long)
}
