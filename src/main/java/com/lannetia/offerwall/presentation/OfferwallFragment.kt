/*
 * Shows the offerwall entry screen and renders the view model's states onto it. Fields are
 * injected in onAttach, and each onStart subscribes to the state stream on the UI thread. That
 * subscription is disposed at onStop. Every emitted state sets the texts and whether the button is
 * enabled. A click opens the offerwall through the navigator with the "wallet" placement.
 */
package com.lannetia.offerwall.presentation

import android.content.Context
import androidx.fragment.app.Fragment
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentOfferwallBinding
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class OfferwallFragment :
    Fragment(R.layout.fragment_offerwall) {

    private val binding by viewBinding { FragmentOfferwallBinding.bind(it) }

    @Inject
    lateinit var navigator: IronSourceOfferwallNavigator

    @Inject
    lateinit var viewModel: OfferwallViewModel

    override fun onAttach(context: Context) {
        // Injection runs first so that navigator and viewModel are set before onStart reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart and disposing at onStop gives each visible period a fresh
        // subscription, and no rendering happens while stopped.
        viewModel.viewState
            .observeOn(UIScheduler.uiThread())
            .subscribe({ bind(it) }, { handleThrowable(it) })
            .disposeBy(lifecycle.disposers.onStop)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen is logged again.
        UnifyStatistics.clientScreenOfferwallInfo()
    }

    private fun bind(state: OfferwallViewState) {
        with(binding) {
            // Every state hides the loader and shows the content. A disabled state still shows its
            // texts, but the button cannot be pressed.
            viewGroupOfferwallAvailable.setVisibility(true)
            loader.setVisibility(false)
            titleStub.text = state.titleText
            descriptionStub.text = state.text
            button.text = state.buttonText
            button.isEnabled = state.showButton
            // Set again on each state, so it replaces the previous listener.
            button.setOnDebouncedClickListener {
                navigator.showOfferwall(requireActivity(), "wallet")
            }
        }
    }
}
