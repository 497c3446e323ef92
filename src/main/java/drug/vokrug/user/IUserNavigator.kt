/*
 * Declares screen navigation for user features: opening a chat with a user, another user's profile
 * or the own profile, uploading a photo from a Uri into an album, and uploading a profile avatar.
 */
package drug.vokrug.user

import android.app.Activity
import android.content.Context
import android.net.Uri
import drug.vokrug.messaging.OpenChatSource

interface IUserNavigator {

    /**
     * When callers omit showKeyboard, it is false.
     */
    fun showChat(context: Context, userId: Long, eventSource: OpenChatSource, source: String, showKeyboard: Boolean = false)

    fun showProfile(activity: Activity, id: Long, source: String)

    fun showSelfProfile(activity: Activity, source: String)

    fun showAndUploadPhotoToAlbum(activity: Activity, uri: Uri)

    fun showUploadProfileAvatar(activity: Activity)
}
