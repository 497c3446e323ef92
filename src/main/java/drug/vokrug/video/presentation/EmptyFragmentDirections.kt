/*
 * Navigation directions for sending a gift, creating a stream, showing a user, the stream rules,
 * fans lists and the shop. Each call forwards its arguments unchanged to
 * StreamingNavigationGraphDirections and returns that result.
 */
package drug.vokrug.video.presentation

import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift

/**
 * The private constructor means no instance can be built, so the companion functions are the only
 * entry points.
 */
class EmptyFragmentDirections private constructor() {
  companion object {
    fun sendGift(
      streamId: Long,
      userId: Long,
      gift: StreamAvailableGift,
      beTopOne: Boolean
    ) = StreamingNavigationGraphDirections.sendGift(streamId, userId, gift, beTopOne)

    fun createStream() = StreamingNavigationGraphDirections.createStream()

    fun showUser(userId: Long, streamHosterId: Long, streamId: Long) =
      StreamingNavigationGraphDirections.showUser(userId, streamHosterId, streamId)

    fun showStreamRules() = StreamingNavigationGraphDirections.showStreamRules()

    /**
     * The forStreamer flag is passed through to the graph action; showFansForStreamer below uses a
     * separate action of its own.
     */
    fun showFansList(streamId: Long, forStreamer: Boolean) =
      StreamingNavigationGraphDirections.showFansList(streamId, forStreamer)

    fun showFansForStreamer(streamId: Long) =
      StreamingNavigationGraphDirections.showFansForStreamer(streamId)

    fun goToShop(streamComment: StreamComment) = StreamingNavigationGraphDirections.goToShop(streamComment)
  }
}
