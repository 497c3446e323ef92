/*
 * Holds two independent flags, one for posts and one for streams.
 */
package drug.vokrug.activity.profile

data class NotificationToggleViewState(
    val notifyOnPosts: Boolean,
    val notifyOnStreams: Boolean,
)
