/*
 * Shows the screen after VIP activation. The view model's state stream colours the wave background
 * and loads the current user's avatar, while a fixed benefit list fills a recycler. The adapter is
 * built in onCreate, attached to the recycler in onViewCreated and fed in onStart. That order
 * ensures the lateinit adapter exists before either later step touches it.
 */
package drug.vokrug.activity.vip.presentation

import android.os.Bundle
import android.view.View

import com.lannetia.viewBinding

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.databinding.FragmentVipActivatedBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class VipActivatedFragment : DaggerBaseFragment<IVipActivatedViewModel>(R.layout.fragment_vip_activated) {

    private val binding by viewBinding(FragmentVipActivatedBinding::bind)

    private lateinit var benefitAdapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        benefitAdapter = createDefaultCompositeListAdapter()
        // toComparableItemDelegate can yield null, so the delegate is added only when it is not
        // null.
        VipActivatedBenefitsDelegate().toComparableItemDelegate()?.let { benefitAdapter.add(it) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.activatedViewState
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                with(binding.vipWavesView) {
                    vipActivatedBackground.color = it.colorBg
                    vipIcon.showSmallUserAva(it.user, ShapeProvider.CIRCLE, false)
                }
            }.let { onStartSubscription.add(it) }

        // The list is submitted on every start, and the view model builds a fresh list each time
        // it is read.
        benefitAdapter.submitList(viewModel.benefits)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.benefitsRecyclerView.adapter = benefitAdapter
    }
}
