/*
 * Contract for notification settings: a Flowable of stream-notification state, setters for stream
 * and post notifications, and updateUser by id.
 */
package drug.vokrug.activity

import android.content.Context

interface IProfileNotificationsViewModel {
    val streamNotificationsViewState: io.reactivex.Flowable<StreamNotificationsViewState>

    fun setStreamsNotificationsEnabled(enabled: Boolean, context: Context)
    fun setPostsNotificationsEnabled(enabled: Boolean, context: Context)
    fun updateUser(userId: Long)
}
