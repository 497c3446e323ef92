/*
 * Renders VipActivatedBenefitViewState items in a delegate-based recycler list. It claims only
 * items of that type. It inflates the vip_activated_benefit layout into a holder that binds the
 * view once. On each bind it sets the icon resource and the text resource from the item.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState
import drug.vokrug.databinding.VipActivatedBenefitBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class VipActivatedBenefitsDelegate : DelegateBase<VipActivatedBenefitViewState>() {

    override fun getLayoutId(): Int = R.layout.vip_activated_benefit

    override fun isForViewType(item: Any): Boolean = item is VipActivatedBenefitViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return BenefitViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: VipActivatedBenefitViewState) {
        // The cast holds because onCreateViewHolder only creates BenefitViewHolder instances.
        val binding = (holder as BenefitViewHolder).binding
        binding.image.setImageResource(item.image)
        binding.descriptionText.setText(item.text)
    }

    inner class BenefitViewHolder(view: View) : DelegateViewHolder(view) {
        val binding = VipActivatedBenefitBinding.bind(view)
    }
}
