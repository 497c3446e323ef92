/*
 * Inflates the vip_advantages_layout into a view holder bound to VipAdvantageViewState items.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.uikit.recycler.ViewHolder

/**
 * With attachToRoot false, the adapter attaches the view, and parent still supplies layout
 * parameters.
 */
internal class VipViewPagerViewHolder (parent: ViewGroup) : ViewHolder<VipAdvantageViewState>(LayoutInflater.from(parent.context).inflate(R.layout.vip_advantages_layout, parent, false)) {

    override fun bind(item: VipAdvantageViewState) {

    }

}
