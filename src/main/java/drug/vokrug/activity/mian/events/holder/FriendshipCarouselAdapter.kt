/*
 * Feeds friendship events to a carousel RecyclerView. For each item it inflates either the card or
 * the list layout, depending on isCard, and pairs it with the matching holder. viewType is
 * ignored, so one adapter instance only ever produces one kind of holder. data is lateinit and
 * must be set before the RecyclerView asks for the item count.
 */
package drug.vokrug.activity.mian.events.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.objects.system.events.FriendshipEvent

class FriendshipCarouselAdapter(private val presenter: IEventViewHolderPresenter,
                                private val isCard: Boolean
) : RecyclerView.Adapter<FriendshipEventViewHolder>() {

    lateinit var data: List<FriendshipEvent>

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: FriendshipEventViewHolder, position: Int) {
        // The holder's bind stores the event and runs onBind, which sets otherGuyId.
        viewHolder.bind(data[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FriendshipEventViewHolder {
        val layout = LayoutInflater.from(viewGroup.context)
                .inflate(if (isCard) TYPE_ITEM_CARD else TYPE_ITEM_LIST, viewGroup, false)

        return if (isCard) {
            FriendshipCardItemEventViewHolder(layout, presenter)
        } else {
            FriendshipListItemEventViewHolder(layout, presenter)
        }
    }

    companion object {
        private const val TYPE_ITEM_CARD = R.layout.view_event_friendship_card_list_item
        private const val TYPE_ITEM_LIST = R.layout.view_event_friendship_list_item
    }
}
