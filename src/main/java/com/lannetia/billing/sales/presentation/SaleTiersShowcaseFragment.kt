/*
 * Hosts the sale showcase list. It sends user intents to the view model as a stream that begins
 * with an init intent and renders every state the view model emits. render chooses animated mode
 * by item count and builds the adapter once, taking its click behavior from the first non-empty
 * state. It then passes the items to the adapter on every state. The adapter calls back into
 * prepareSelectionView and moveSelectionView to position the shared selection overlay, and
 * buyOffer hands the purchase to an enclosing SaleTiersDialogFragment.
 */
package com.lannetia.billing.sales.presentation

import kotlin.reflect.safeCast
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannetia.billing.R
import com.lannetia.billing.databinding.FragmentSaleShowcaseBinding
import com.lannetia.billing.sales.presentation.model.SaleShowcaseViewState
import com.lannetia.billing.sales.presentation.model.ShowcaseIntent
import com.lannetia.viewBinding

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment

import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

class SaleTiersShowcaseFragment :
    DaggerBaseFragment<ISaleTiersShowcaseFragmentViewModel>(R.layout.fragment_sale_showcase) {
    private val binding: FragmentSaleShowcaseBinding by viewBinding(FragmentSaleShowcaseBinding::bind)
    private var saleTiersShowcaseAdapter: SaleTiersShowcaseAdapter? = null
    /**
     * Selections are pushed here and reach the view model through the stream given to it in
     * startStream.
     */
    private val intents: PublishProcessor<ShowcaseIntent> = PublishProcessor.create()
    /**
     * Only a showcase with exactly this many items uses the animated shared overlay.
     */
    private val itemCountWithAnimation = 3

    private fun initViews() {
        binding.showcaseList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
    }

    private fun intents(): Flowable<ShowcaseIntent> {
        // Prepending ShowcaseInit means the view model sees an init intent before any selection.
        return intents.startWith(ShowcaseIntent.ShowcaseInit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        startStream()
        viewModel.statesLiveData.observe(viewLifecycleOwner, ::render)
    }

    private fun startStream() {
        viewModel.processIntents(intents())
    }

    fun selectOffer(sku: String) {
        intents.onNext(ShowcaseIntent.SelectOffer(sku))
    }

    fun buyOffer(sku: String) {
        // Does nothing when there is no parent or the parent is not a SaleTiersDialogFragment.
        parentFragment?.let { SaleTiersDialogFragment::class.safeCast(it) }?.buyTier(sku)
    }

    fun render(state: SaleShowcaseViewState) {
        // For example, 3 items animate, while 2 or 4 hide the overlay and fall back to each tile's
        // own selection group and label.
        val needAnimation = state.showcaseItems.size == itemCountWithAnimation
        if (!needAnimation) binding.selectionLayout.visibility = View.GONE
        else if (state.isCombo) {
            binding.topLabel.visibility = View.GONE
            binding.bgTopLabel.visibility = View.GONE
        }
        // The initial state scrolls to the last item, which is the tile the adapter labels as the
        // best offer.
        if (state.initial) binding.showcaseList.scrollToPosition(state.showcaseItems.lastIndex)
        // The adapter is created once per view, so buyOnClick is read only from the first
        // non-empty state and later changes to it have no effect.
        if (saleTiersShowcaseAdapter == null && state.showcaseItems.isNotEmpty()) {
            val clickListener = when {
                state.buyOnClick -> {
                    ::buyOffer
                }
                else -> ::selectOffer
            }
            saleTiersShowcaseAdapter = SaleTiersShowcaseAdapter(
                prepareSelectionView = ::prepareSelectionView,
                moveSelectionView = ::moveSelectionView,
                selectOffer = clickListener
            )
            binding.showcaseList.adapter = saleTiersShowcaseAdapter
        }
        // Every state, including empty ones after creation, replaces the adapter's items and
        // rebinds all tiles.
        saleTiersShowcaseAdapter?.setNewOffers(state.showcaseItems, state.withBenefit, needAnimation)
    }

    fun moveSelectionView(xPosition: Float, label: String) = with(binding) {
        // Only the translation is animated, and the width set in prepareSelectionView is kept.
        selectionLayout.animate().translationX(xPosition)
        topLabel.text = label
    }

    fun prepareSelectionView(xPosition: Float, width: Int, label: String) = with(binding) {
        selectionLayout.x = xPosition
        selectionLayout.layoutParams.width = width
        // Needed so the new width written into the layout params takes effect.
        selectionLayout.requestLayout()
        selectionLayout.visibility = View.VISIBLE
        topLabel.text = label
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so that the next onViewCreated and render build a fresh adapter
        // for the new list.
        saleTiersShowcaseAdapter = null
    }
}
