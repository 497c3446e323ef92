/*
 * Lists the navigation actions reachable from the fans sheet. Each method returns the
 * NavDirections from the action of the same name in StreamingNavigationGraphDirections, passing
 * every argument through unchanged. The private constructor leaves the companion object as the
 * only way to use these methods.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

@StabilityInferred(parameters = 1)
public class StreamerFansListBottomSheetDirections private constructor() {
  public companion object {
    public fun createStream(): NavDirections = StreamingNavigationGraphDirections.createStream()

    public
        fun goToShop(streamComment: StreamComment): NavDirections = StreamingNavigationGraphDirections.goToShop(streamComment)

    public
        /**
         * Passes stream, user, gift and beTopOne on in the same order, without checking them.
         */
        fun sendGift(
      streamId: Long,
      userId: Long,
      gift: StreamAvailableGift,
      beTopOne: Boolean,
    ): NavDirections = StreamingNavigationGraphDirections.sendGift(streamId, userId, gift, beTopOne)

    public fun showFansForStreamer(streamId: Long): NavDirections = StreamingNavigationGraphDirections.showFansForStreamer(streamId)

    /**
     * forStreamer is passed through as given; nothing here chooses between showFansList and
     * showFansForStreamer.
     */
    public fun showFansList(streamId: Long, forStreamer: Boolean): NavDirections =
        StreamingNavigationGraphDirections.showFansList(streamId, forStreamer)

    public fun showStreamRules(): NavDirections = StreamingNavigationGraphDirections.showStreamRules()

    public
        fun showUser(
      userId: Long,
      streamHosterId: Long,
      streamId: Long,
    ): NavDirections = StreamingNavigationGraphDirections.showUser(userId, streamHosterId, streamId)
  }
}
