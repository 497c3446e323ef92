/*
 * Friendship holders get otherGuyId from the event in onBind, so add-friend actions target the
 * other user of the last bound event.
 */
package drug.vokrug.activity.mian.events.holder

import android.view.View
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.stats.UnifyStatistics

abstract class FriendshipEventViewHolder(itemView: View,
                                         presenter: IEventViewHolderPresenter
) : EventViewHolder(itemView, presenter) {

    /**
     * The value stays 0 until the first bind.
     */
    var otherGuyId: Long = 0L

    override fun onBind() {
        otherGuyId = (event as FriendshipEvent).otherUserId.toLong()
    }

    fun addEventSubjectToFriends(@UnifyStatistics.AddFriendSourcesSource source: String?) {
        addFriend(source, otherGuyId)
    }
}
