/*
 * Inflates the vip_activated_benefit layout into a view holder bound to
 * VipActivatedBenefitViewState items.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState
import drug.vokrug.uikit.recycler.ViewHolder

/**
 * Inflating with attachToRoot false leaves attaching to the adapter, while parent still supplies
 * layout parameters.
 */
internal class ActivatedBenefitsViewHolder (parent: ViewGroup) : ViewHolder<VipActivatedBenefitViewState>(LayoutInflater.from(parent.context).inflate(R.layout.vip_activated_benefit, parent, false)) {

    override fun bind(item: VipActivatedBenefitViewState) {

    }

}
