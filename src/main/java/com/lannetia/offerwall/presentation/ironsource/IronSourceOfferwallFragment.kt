/*
 * Shows the IronSource offerwall promo screen. After injection, onStart subscribes to the view
 * model's state stream and renders each state on the UI scheduler, and a tap on the button asks
 * the navigator to open the offerwall with source "wallet".
 */
package com.lannetia.offerwall.presentation.ironsource

import android.content.Context
import androidx.fragment.app.Fragment
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentOfferwallIronsourceBinding
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.UIScheduler
import drug.vokrug.disposeOnDestroy
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.subscribeWithLogError
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

class IronSourceOfferwallFragment : Fragment(R.layout.fragment_offerwall_ironsource) {

    @Inject
    lateinit var viewModel: IronSourceOfferwallViewModel

    @Inject
    lateinit var navigator: IronSourceOfferwallNavigator

    private val binding by viewBinding(FragmentOfferwallIronsourceBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and navigator are set before onStart
        // or a click reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen reports it again.
        UnifyStatistics.clientScreenOfferwallInfo()
    }

    override fun onStart() {
        super.onStart()
        viewModel.getViewState()
            .observeOn(UIScheduler)
            .subscribeWithLogError(::bind)
            .disposeOnDestroy(lifecycle)
    }

    fun bind(offerwallViewState: OfferwallViewState) {
        with(binding) {
            // Each state shows the content group and hides the loader, so the loader stays hidden
            // once any state has arrived.
            viewGroupOfferwallAvailable.setVisibility(true)
            loader.setVisibility(false)

            titleStub.text = offerwallViewState.titleText
            descriptionStub.text = offerwallViewState.text
            button.setText(offerwallViewState.buttonText)
            // A disabled button gets no clicks, so the listener below fires only while showButton
            // is true.
            button.isEnabled = offerwallViewState.showButton
            // Reattached on every bind and replaces the previous listener.
            button.setOnDebouncedClickListener {
                navigator.showOfferwall(requireActivity(), "wallet")
            }
        }
    }
}
