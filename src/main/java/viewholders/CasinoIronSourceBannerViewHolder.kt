package viewholders

import android.view.View
import com.lannetia.offerwall.databinding.IronsourceBannerItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holds the bound views of the ironSource offerwall banner and the action its button runs.
 */
class CasinoIronSourceBannerViewHolder(view: View, val onClick: () -> Unit) : DelegateViewHolder(view) {
    /**
     * Bound once when the holder is made. onClick is kept for the delegate to wire to the button.
     */
    val binding: IronsourceBannerItemBinding = IronsourceBannerItemBinding.bind(view)
}
