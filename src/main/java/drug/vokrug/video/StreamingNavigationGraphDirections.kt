/*
 * Builds the NavDirections for each action of the streaming navigation graph, and the private
 * constructor leaves the companion functions as the only way to get them. Actions without
 * arguments wrap a resource id in ActionOnlyNavDirections. Actions with arguments return dedicated
 * direction classes that carry the passed values.
 */
package drug.vokrug.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

class StreamingNavigationGraphDirections private constructor() {
    companion object {
        fun createStream(): NavDirections =
                ActionOnlyNavDirections(R.id.create_stream)

        fun goToShop(streamComment: StreamComment): NavDirections =
                GoToShopNavDirections(streamComment)

        /**
         * All four values, including the beTopOne flag, are handed unchanged to
         * SendGiftNavDirections.
         */
        fun sendGift(streamId: Long, userId: Long, gift: StreamAvailableGift, beTopOne: Boolean): NavDirections =
                SendGiftNavDirections(streamId, userId, gift, beTopOne)

        fun showFansForStreamer(streamId: Long): NavDirections =
                ShowFansForStreamerNavDirections(streamId)

        fun showFansList(streamId: Long, forStreamer: Boolean): NavDirections =
                ShowFansListNavDirections(streamId, forStreamer)

        fun showStreamRules(): NavDirections =
                ActionOnlyNavDirections(R.id.show_stream_rules)

        fun showUser(userId: Long, streamHosterId: Long, streamId: Long): NavDirections =
                ShowUserNavDirections(userId, streamHosterId, streamId)
    }
}
