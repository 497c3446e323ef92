/*
 * Navigation actions offered from the fans list sheet, each passing its arguments unchanged to the
 * matching factory in StreamingNavigationGraphDirections and returning that NavDirections. The
 * class holds no state, and its private constructor prevents instances, so only the companion
 * functions are used.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.navigation.NavDirections
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

class StreamViewerFansListBottomSheetDirections private constructor() {
    companion object {
        fun createStream(): NavDirections {
            return StreamingNavigationGraphDirections.createStream()
        }

        fun goToShop(streamComment: StreamComment): NavDirections {
            return StreamingNavigationGraphDirections.goToShop(streamComment)
        }

        /**
         * Arguments are forwarded in the same order: stream id, user id, the gift, then the
         * beTopOne flag.
         */
        fun sendGift(streamId: Long, userId: Long, gift: StreamAvailableGift, beTopOne: Boolean): NavDirections {
            return StreamingNavigationGraphDirections.sendGift(streamId, userId, gift, beTopOne)
        }

        fun showFansForStreamer(streamId: Long): NavDirections {
            return StreamingNavigationGraphDirections.showFansForStreamer(streamId)
        }

        fun showFansList(streamId: Long, forStreamer: Boolean): NavDirections {
            return StreamingNavigationGraphDirections.showFansList(streamId, forStreamer)
        }

        fun showStreamRules(): NavDirections {
            return StreamingNavigationGraphDirections.showStreamRules()
        }

        fun showUser(userId: Long, streamHosterId: Long, streamId: Long): NavDirections {
            return StreamingNavigationGraphDirections.showUser(userId, streamHosterId, streamId)
        }
    }
}
