package drug.vokrug.video.presentation.subscriptions

import androidx.compose.runtime.Stable
import drug.vokrug.user.User

/**
 * Equality still compares every field; only the hash skips isStreaming, avatarUrl and
 * showVipLevel, so equal states always hash alike.
 */
@Stable
data class UserHorizontalItemViewState(
        val user: User,
        val isStreaming: Boolean,
        val streamId: Long,
        val avatarUrl: String,
        val showVipLevel: Boolean,
) {
    // Hash is built from the user's photo, id and nick plus the stream id only
    override fun hashCode(): Int =
            (user.photoId + user.userId + user.nick.hashCode() + streamId).toInt()
}
