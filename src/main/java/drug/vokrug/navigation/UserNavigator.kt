/*
 * Implements IUserNavigator by forwarding each request to one of two places. Chats and other
 * users' profiles go to ProfileActivityNavigator, and the current user's own profile and photo
 * uploads go to MyProfileActivity.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.content.Context
import android.net.Uri
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivityNavigator
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserNavigator

@UserScope
class UserNavigator(
    private val profileActivityNavigator: ProfileActivityNavigator
) : IUserNavigator {

    override fun showAndUploadPhotoToAlbum(activity: Activity, uri: Uri) {
        MyProfileActivity.startWithUploadUri(activity, uri)
    }

    override fun showChat(context: Context, userId: Long, eventSource: OpenChatSource, source: String, showKeyboard: Boolean) {
        // The argument order differs from showChat: showKeyboard moves ahead of the event source
        // and the source string.
        profileActivityNavigator.startChat(context, userId, showKeyboard, eventSource, source)
    }

    override fun showProfile(activity: Activity, id: Long, source: String) {
        profileActivityNavigator.startProfile(activity, id, source)
    }

    override fun showSelfProfile(activity: Activity, source: String) {
        // The self-profile statistic is recorded with the given source before the activity starts;
        // no other method here reports statistics.
        UnifyStatistics.clientSelfProfile(source)
        MyProfileActivity.start(activity)
    }

    override fun showUploadProfileAvatar(activity: Activity) {
        MyProfileActivity.startWithPhotoUpload(activity)
    }

}
