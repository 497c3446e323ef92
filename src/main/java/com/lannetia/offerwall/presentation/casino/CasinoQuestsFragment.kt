/*
 * Shows the casino quest list. Dagger injects the view model and navigator in onAttach. onCreate
 * builds a composite adapter with one delegate per row type. onViewCreated attaches that adapter
 * and passes arguments to the promo child fragment. Between onStart and onStop the fragment
 * subscribes to the view model's state stream, runs it on the IO scheduler and applies each
 * emission on the UI scheduler through updateViewState.
 */
package com.lannetia.offerwall.presentation.casino

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.lannetia.viewBinding
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentCasinoQuestsBinding
import com.lannetia.offerwall.presentation.casino.delegates.CasinoCompletedQuestDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoCurrentQuestDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoIronSourceBannerDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoQuestHeaderDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoQuestTimerDelegate
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.subscribeDefault
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

class CasinoQuestsFragment : Fragment(R.layout.fragment_casino_quests) {

    /**
     * Filled by AndroidSupportInjection in onAttach; reading it before then throws an
     * uninitialized-property error.
     */
    lateinit var viewModel: CasinoQuestsViewModel

    private val binding by viewBinding(FragmentCasinoQuestsBinding::bind)

    /**
     * Created once in onCreate and reattached to each new view in onViewCreated, so its registered
     * delegates survive view recreation.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    lateinit var ironSourceNavigator: IronSourceOfferwallNavigator

    /**
     * Looks up the child tagged "CasinoPromo" and replaces its arguments; if no such child exists
     * yet, the safe call makes this a no-op.
     */
    private fun initPromoBanner(){
        val casinoPromoFragment = this.childFragmentManager.findFragmentByTag("CasinoPromo")
        casinoPromoFragment?.arguments = bundleOf("CASINO_ENABLED" to true, "PromoType" to 1)
    }

    fun openIronSourceFragment() {
        val activity = requireActivity()
        ironSourceNavigator.showOfferwall(activity, "wallet")
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any later
     * lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each delegate is added only when toComparableItemDelegate() returns non-null. The banner
        // delegate receives openIronSourceFragment as its tap action.
        adapter = createDefaultCompositeListAdapter()
        CasinoCurrentQuestDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoCompletedQuestDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoQuestHeaderDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoQuestTimerDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoIronSourceBannerDelegate(::openIronSourceFragment).toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onStart() {
        super.onStart()

        // Subscribing in onStart and disposing on onStop restarts the stream each time the
        // fragment becomes visible again.
        val disposable = viewModel.getCasinoQuestsViewStateFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault(::updateViewState)
        disposable.disposeBy(onStop)
    }

    /**
     * Each emission replaces the list, hides the loader and shows the quest group, so the loader
     * disappears after the first state arrives. Rows are diffed through their id() and content().
     */
    fun updateViewState(viewState: CasinoQuestsViewState) {
        with(viewState) {
            adapter.submitList(casinoQuests)
            with(binding) {
                loader.visibility = View.GONE
                groupQuestsAvailable.visibility = View.VISIBLE
                promoBanner.visibility = if (promoBannerVisible) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set here, because the binding's views exist only after the view is
        // created.
        binding.questsList.adapter = adapter
        initPromoBanner()
    }
}
