/*
 * Shows a sale dialog with a countdown and hosts the tier showcase as a child fragment. Clicks,
 * tier purchases and show and close statistics go into a PublishProcessor, which onViewCreated
 * hands to the view model with Initial in front. States come back through LiveData into render.
 * The flags and the start time kept here feed only the CloseSale event sent from onDestroyView.
 */
package com.lannetia.billing.sales.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.lannetia.billing.R
import com.lannetia.billing.databinding.DialogFragmentSalesBinding
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.presentation.model.GeneralSalesIntent
import com.lannetia.billing.sales.presentation.model.SalesViewState
import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.getAttrColor
import drug.vokrug.px
import drug.vokrug.setColorOverlay
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.processors.PublishProcessor

class SaleTiersDialogFragment() : DaggerDialogFragment<ISaleTiersDialogFragmentViewModel>() {

    private val binding: DialogFragmentSalesBinding by viewBinding(DialogFragmentSalesBinding::bind)
    /**
     * Hot processor: intents emitted before onViewCreated subscribes the view model to it are
     * dropped, not buffered.
     */
    private val intentProcessor = PublishProcessor.create<GeneralSalesIntent>()
    private var buyOnClicked = false
    /**
     * Set by buyTier, so CloseSale can tell a direct tier purchase from one made with the continue
     * button.
     */
    private var isInstantTierPurchase = false
    /**
     * Reset on every resume, so the reported duration covers only the last visible stretch:
     * resumed at 10_000 ms and destroyed at 25_000 ms gives 15_000.
     */
    private var showStartTime = 0L

    /**
     * requireArguments throws when no bundle was set, and a missing key falls back to an empty
     * string.
     */
    private val source: String
        get() = requireArguments().getString(ARGUMENT_SOURCE) ?: ""

    private fun initViews() {
        // Committing now places the showcase before the view model is subscribed, and replace
        // keeps a single instance when the view is recreated.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.showcase_container, SaleTiersShowcaseFragment(), "SaleTiersShowcaseFragment")
            .commitNowAllowingStateLoss()
        with(binding) {
            with(bgWave) { setColorOverlay(getAttrColor(requireContext(), R.attr.themeTintsOrange)) }
            with(iconBg) {
                background = ShapeDrawable(ShapeProvider.CIRCLE, getAttrColor(requireContext(), R.attr.themeElevation08dp))
            }
            continueButton.text = L10n.localize("action_continue")
            continueButton.setOnClickListener {
                buyOnClicked = true
                // Buy without a sku, unlike buyTier, which names one.
                intentProcessor.onNext(GeneralSalesIntent.Buy(requireActivity()))
            }
        }
    }

    /**
     * Checks in order: a close request dismisses the dialog, an error only shows a toast, and only
     * otherwise are the title, description, button and countdown updated.
     */
    fun render(state: SalesViewState): Unit? {
        return with(binding) {
            when {
                state.needClose -> dismiss()
                state.error != null -> {
                    toast(state.error)
                }
                else -> {
                    title.setText(state.title)
                    description.setText(state.description)
                    // The continue button shows only while purchaseOnClick is false.
                    continueButton.isVisible = !state.purchaseOnClick
                    countdownTimer.startCountdown(state.finishDate)
                }
            }
        }
    }

    /**
     * Does nothing and returns null when the fragment is not attached to an activity.
     */
    private fun toast(message: String?): Unit? {
        return activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Adds 24 of bottom padding, converted through px, beneath the content view.
                decorView.findViewById<FrameLayout>(android.R.id.content)?.setPadding(0,0,0, px(requireContext(), 24))
                attributes?.windowAnimations = R.style.DialogWindowAnimationStyle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_sales, container, false)
    }

    override fun onDestroyView() {
        // Stopped here so the timer does not outlive the dialog's view.
        binding.countdownTimer.stopCountdown()
        super.onDestroyView()
        val duration = System.currentTimeMillis() - showStartTime
        intentProcessor.onNext(GeneralSalesIntent.SendStat.CloseSale(source, buyOnClicked, SalePopupType.TIMER_WITH_TIERS, duration, isInstantTierPurchase))
    }

    override fun onResume() {
        super.onResume()
        showStartTime = System.currentTimeMillis()
        // Sent on every resume, so returning to the dialog reports another show.
        intentProcessor.onNext(GeneralSalesIntent.SendStat.ShowSale(source, SalePopupType.TIMER_WITH_TIERS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // startWith makes Initial the first intent, and the view model turns it into a description
        // load.
        viewModel.processIntents(intentProcessor.startWith(GeneralSalesIntent.Initial))
        // Tied to the view lifecycle, so render runs only while the view is at least started.
        viewModel.getStatesLiveData().observe(viewLifecycleOwner, ::render)
    }

    /**
     * Buys the given tier directly and marks the close statistic as an instant tier purchase.
     */
    fun buyTier(sku: String) {
        isInstantTierPurchase = true
        intentProcessor.onNext(GeneralSalesIntent.Buy(requireActivity(), sku))
    }

    companion object {
        const val ARGUMENT_SOURCE = "source"
        private const val TAG = "SaleTiersDialogFragment"

        @JvmStatic
        fun showDialog(fm: FragmentManager, source: String) {
            // A dialog already shown under TAG blocks a second one.
            val found = fm.findFragmentByTag(TAG)
            if (found != null) return
            val args = bundleOf(
                ARGUMENT_SOURCE to source,
            )
            SaleTiersDialogFragment().apply {
                arguments = args
            }.show(fm, TAG)
        }
    }
}
