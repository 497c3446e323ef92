package viewholders

import android.view.View
import com.lannetia.offerwall.databinding.CasinoQuestsHeaderItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holds the bound views of one casino quests row; its delegate fills them.
 */
class CasinoQuestHeaderViewHolder(view: View) : DelegateViewHolder(view) {
    /**
     * Bound once when the holder is made, so each bind reuses the same views.
     */
    val binding: CasinoQuestsHeaderItemBinding = CasinoQuestsHeaderItemBinding.bind(view)
}
