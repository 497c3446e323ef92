/*
 * Contract for opening chats from an activity: dialogs by user id and group chats by ChatPeer. Two
 * variants also send a photo given by a Uri. Every call carries an OpenChatSource and a source
 * string.
 */
package drug.vokrug.messaging

import android.app.Activity
import android.net.Uri

import androidx.fragment.app.FragmentActivity

interface IMessagingNavigator {
    fun showDialog(activity: Activity, id: Long, eventSource: OpenChatSource, source: String)
    fun showGroupChat(activity: FragmentActivity, chatPeer: ChatPeer, eventSource: OpenChatSource, source: String)
    fun showDialogAndSendPhoto(activity: FragmentActivity, id: Long, eventSource: OpenChatSource, source: String, uri: Uri)
    fun showGroupDialogAndSendPhoto(activity: FragmentActivity, id: Long, eventSource: OpenChatSource, source: String, uri: Uri)
}
