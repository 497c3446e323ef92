/*
 * Renders one VIP advantage page inside a delegate-based recycler adapter. The adapter calls
 * isForViewType to pick this delegate for VipAdvantageViewState items. onCreateViewHolder inflates
 * the advantage layout and binds it once, and onBindViewHolder copies each item's background,
 * icon, title and description into that binding.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.getAttrColor
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.databinding.VipAdvantagesLayoutBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class VipViewPagerDelegate : DelegateBase<VipAdvantageViewState>() {
    override fun getLayoutId(): Int = R.layout.vip_advantages_layout
    override fun isForViewType(item: Any): Boolean = item is VipAdvantageViewState
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // This is the only holder type onBindViewHolder accepts, because it casts to
        // VipAdvantagesViewHolder and any other holder would throw ClassCastException.
        return VipAdvantagesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vip_advantages_layout, parent, false)
        )
    }

    inner class VipAdvantagesViewHolder(view: View) : DelegateViewHolder(view) {
        val binding = VipAdvantagesLayoutBinding.bind(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: VipAdvantageViewState) {
        (holder as VipAdvantagesViewHolder).binding.apply {
            // item.background is not used as a color directly: getAttrColor turns it into one
            // using the holder's own context.
            advantagesBackground.color = holder.itemView.context.getAttrColor(item.background)
            advantageIcon.setImageResource(item.image)
            advantageTitleText.text = item.title
            advantageDescriptionText.text = item.description
        }
    }
}
