package viewholders

import android.app.Activity
import android.view.View
import com.lannetia.offerwall.databinding.CasinoQuestsCurrentItemBinding
import com.lannetia.offerwall.presentation.casino.CasinoCurrentQuestViewState
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import java.lang.ref.WeakReference

/**
 * Holds the bound views of an active casino quest row; its delegate fills them.
 */
class CasinoCurrentQuestViewHolder(view: View) : DelegateViewHolder(view) {
    /**
     * Bound once when the holder is made, so each bind reuses the same views.
     */
    val binding: CasinoQuestsCurrentItemBinding = CasinoQuestsCurrentItemBinding.bind(view)

    /**
     * Hands the quest's game and deep link to its click callback with the activity the row is
     * shown in. A row outside an activity context starts nothing.
     */
    fun onPlayClick(item: CasinoCurrentQuestViewState) {
        // When the context is not an Activity, e.g. a wrapper, nothing is started.
        val activity = itemView.context as? Activity ?: return
        // A weak reference, so the callback does not keep the activity alive after it closes.
        item.onClick(WeakReference(activity), item.deepLink, item.gameId)
    }
}
