/*
 * One stream card of USER type: the streamer, whether the stream is active, and display options
 * with defaults (empty preview, "LIVE" badge, no category, promo, goal and sex/age flags off).
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.kotlin.toVisibility
import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamCategory

data class StreamListItem(
    val streamId: Long,
    val user: User,
    val active: Boolean,
    val previewUrl: String = "",
    val badgeNotificatorText: String = "LIVE",
    val streamCategory: StreamCategory = StreamCategory.NOTHING,
    val needShowPromo: Boolean = false,
    val hasStreamGoal: Boolean = false,
    val showSexAge: Boolean = false,
) : StreamListItemBase(StreamListItemBase.Type.USER) {

    /**
     * The stream id is the item id, so two entries for the same stream share an id whatever their
     * other fields hold.
     */
    override fun getItemId(): Long {
        return streamId
    }

    // Plain sum of the field hashes; boolean flags contribute through their visibility values
    override fun hashCode(): Int {
        // Equality is still the generated data-class check over all fields, so equal items get
        // equal sums. The id is narrowed to Int, and different items can collide on the same sum.
        return streamId.toInt() +
            user.hashCode() +
            active.toVisibility() +
            previewUrl.hashCode() +
            badgeNotificatorText.hashCode() +
            streamCategory.code.toInt() +
            needShowPromo.toVisibility() +
            hasStreamGoal.toVisibility() +
            showSexAge.toVisibility()
    }

}
