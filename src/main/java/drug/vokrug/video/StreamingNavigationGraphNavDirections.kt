/*
 * Each data class is one action of the streaming graph. actionId picks the destination, and
 * arguments builds a fresh Bundle from the class's properties on every read. Because they are data
 * classes, two directions built with equal values compare equal.
 */
package drug.vokrug.video

import android.os.Bundle
import androidx.navigation.NavDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

/*
 * The streaming navigation graph's actions that carry arguments, as StreamingNavigationGraphDirections
 * hands them out. Argument keys are the graph's: snake-case names of the values (the screens read
 * "stream_id", "user_id", "for_streamer").
 */

data class GoToShopNavDirections(val streamComment: StreamComment) : NavDirections {
    /**
     * The action id comes from this module's R, so it names an action of the streaming graph.
     */
    override val actionId: Int get() = R.id.go_to_shop

    override val arguments: Bundle
        get() = Bundle().apply {
            // StreamComment goes in as a Parcelable, so the receiving screen reads it back with
            // the same key and type.
            putParcelable("stream_comment", streamComment)
        }
}

data class SendGiftNavDirections(
    val streamId: Long,
    val userId: Long,
    val gift: StreamAvailableGift,
    val beTopOne: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.send_gift

    override val arguments: Bundle
        get() = Bundle().apply {
            // stream_id and user_id use the same keys as in the other actions, so screens share
            // how they read them.
            putLong("stream_id", streamId)
            putLong("user_id", userId)
            putParcelable("gift", gift)
            putBoolean("be_top_one", beTopOne)
        }
}

data class ShowFansForStreamerNavDirections(val streamId: Long) : NavDirections {
    override val actionId: Int get() = R.id.show_fans_for_streamer

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("stream_id", streamId)
        }
}

data class ShowFansListNavDirections(val streamId: Long, val forStreamer: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.show_fans_list

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("stream_id", streamId)
            putBoolean("for_streamer", forStreamer)
        }
}

/**
 * Three ids travel together: the user to show, the stream's host and the stream, each under its
 * own key.
 */
data class ShowUserNavDirections(val userId: Long, val streamHosterId: Long, val streamId: Long) : NavDirections {
    override val actionId: Int get() = R.id.show_user

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("user_id", userId)
            putLong("stream_hoster_id", streamHosterId)
            putLong("stream_id", streamId)
        }
}
