package drug.vokrug.video.presentation.subscriptions

import androidx.compose.runtime.Stable

import drug.vokrug.user.User

@Stable
data class SubscriptionTopListItemViewState(
    val user: User,
    val isStreaming: Boolean,
    val streamId: Long,
    val avatarUrl: String
) {
    // Hash is built only from the user's id, photo, nick and the stream id
    override fun hashCode(): Int {
        val userId = user.userId
        // isStreaming and avatarUrl are left out of the hash. The sum is truncated to Int, so
        // distinct users can share a hash.
        return (user.photoId + userId + user.nick.hashCode() + streamId).toInt()
    }
}
