/*
 * Describes one gift-offer change in a user's stream as a StreamUpdatesAnswer subtype, with a
 * nullable gift and its offer type.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftOfferType

internal data class StreamGiftOfferAnswer(
    override val userId: Long,
    override val nick: String,
    override val user: User,
    val gift: StreamAvailableGift?,
    val updateType: UpdateType,
    val giftType: StreamGiftOfferType,
) : StreamUpdatesAnswer() {

    /**
     * Closed set of changes: Remove carries no data, while CreateOrUpdate carries a finish date.
     */
    sealed class UpdateType {
        object Remove : UpdateType()
        data class CreateOrUpdate(val finishDate: Long) : UpdateType()
    }
}
