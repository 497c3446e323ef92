/*
 * Declares sharing of a user profile or video stream from a FragmentActivity, and registering a
 * deep link result listener.
 */
package drug.vokrug.deeplink

import androidx.fragment.app.FragmentActivity

interface IOneLinkNavigator {

    fun shareUserProfile(activity: FragmentActivity, userId: Long, isMale: Boolean, isCurrentUser: Boolean)

    fun shareVideoStream(activity: FragmentActivity, userId: Long, streamId: Long, isMale: Boolean, isCurrentUser: Boolean)

    fun registerDeeplinkResultListener()
}
