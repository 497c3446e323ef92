/*
 * Shows a balance panel with diamond, coin and withdrawal buttons, driven by a view model through
 * intents and states. On view creation the fragment sets up debounced click listeners and the
 * shimmer placeholder, hands its intent stream to the view model, and observes the state LiveData
 * with render. It then sends an intent telling the model whether it sits on a surface background.
 * Each state sets the button backgrounds and visibility, the promo badge and three label/amount
 * rows, then hides the placeholder. The placement comes from an ordinal that create stores in the
 * arguments.
 */
package com.lannetia.uikit.balance.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.exchange.presentation.ExchangeActivity
import drug.vokrug.activity.exchange.presentation.ExchangeType
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.databinding.BalanceContainerFragmentBinding
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.payments.BillingUtils
import io.reactivex.processors.PublishProcessor

class BalanceViewFragment : DaggerBaseFragment<IBalanceViewModel>(R.layout.balance_container_fragment) {

    enum class Placement {
        MAIN_MENU,
        PROFILE
    }

    enum class BalanceType {
        DIAMONDS,
        COINS,
        WITHDRAWAL
    }

    private val binding by viewBinding(BalanceContainerFragmentBinding::bind)
    /**
     * A PublishProcessor drops items sent before anything subscribes, so processIntents must run
     * before the first onNext, as onViewCreated does.
     */
    private val intentsProcessor = PublishProcessor.create<BalanceViewIntent>()

    /**
     * Reads the ordinal written by create; with no arguments it falls back to index 0, which is
     * MAIN_MENU.
     */
    private fun getPlacement() = Placement.entries[arguments?.getInt(VIEW_PLACEMENT) ?: 0]

    // Stat sources for the coins, diamonds and exchange buttons
    private fun getStatSources() = when(getPlacement()) {
        Placement.MAIN_MENU -> Triple("main_menu", "main_menu", "main_menu_header_withdrawal")
        Placement.PROFILE -> Triple("profile_coins", "profile_diamonds", "profile_exchange")
    }

    // Placeholder shown until the first state is rendered
    private fun initShimmerStub() {
        binding.shimmerCompose.apply {
            // Ties disposal of the composition to the lifecycle of the fragment's view tree rather
            // than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
            }
        }
    }

    private fun initViews() {
        // The Triple order is coins, diamonds, withdrawal, so in MAIN_MENU the coins and diamonds
        // buttons both report "main_menu".
        val (coinStatSource, diamondStatSource, withdrawalStatSource) = getStatSources()
        binding.diamondsBtn.setOnDebouncedClickListener { handleDiamondsClick(diamondStatSource, it) }
        binding.drugleBtn.setOnDebouncedClickListener { handleCoinsClick(coinStatSource, it) }
        binding.withdrawalBtn.setOnDebouncedClickListener { handleExchangeClick(withdrawalStatSource, it) }
        initShimmerStub()
    }

    /**
     * Routes one item state to the label/amount pair chosen by its balanceType. The color fields
     * are theme attributes resolved through the context, not raw color values.
     */
    private fun processBalance(viewState: BalanceItemViewState) = with(binding) {
        val labelColor = requireContext().getAttrColor(viewState.colorBalanceLabel)
        val amountColor = requireContext().getAttrColor(viewState.colorAmountLabel)
        when(viewState.balanceType) {
            BalanceType.COINS -> {
                drugleLabel.text = viewState.balanceLabel
                drugleAmountText.text = viewState.amount
                drugleLabel.setTextColor(labelColor)
                drugleAmountText.setTextColor(amountColor)
            }

            BalanceType.DIAMONDS -> {
                diamondsLabel.text = viewState.balanceLabel
                diamondAmountText.text = viewState.amount
                diamondsLabel.setTextColor(labelColor)
                diamondAmountText.setTextColor(amountColor)
            }

            BalanceType.WITHDRAWAL -> {
                withdrawalLabel.text = viewState.balanceLabel
                withdrawalAmountText.text = viewState.amount
                withdrawalLabel.setTextColor(labelColor)
                withdrawalAmountText.setTextColor(amountColor)
            }
        }
    }

    /**
     * Used as the LiveData observer. The background drawable is loaded once per call and assigned
     * to all three buttons.
     */
    fun render(state: BalanceViewState) = with(binding) {
        val btnBg = AppCompatResources.getDrawable(requireContext(), state.itemBgResource)
        diamondsBtn.background = btnBg
        drugleBtn.background = btnBg
        withdrawalBtn.background = btnBg

        diamondsBtn.isVisible = state.showDiamonds
        // The coins button is always shown, while diamonds and withdrawal follow the state flags.
        drugleBtn.isVisible = true
        withdrawalBtn.isVisible = state.showWithdrawal
        // With a null image reference the withdrawal icon is left unchanged, keeping whatever it
        // showed before.
        state.withdrawalImageRef?.let {
            icWithdrawal.showServerImage(it, ShapeProvider.ORIGINAL)
        }

        promoBadge.isVisible = state.promoBadgeVisible
        promoBadge.background = AppCompatResources.getDrawable(requireContext(), state.promoBadgeBg)
        promoBadge.text =
            L10n.localize("drawer_sale_promo")

        // Each item lands in the row named by its own balanceType, not by its position in this
        // list.
        listOf(
            state.diamondsBalanceViewState,
            state.coinsBalanceViewState,
            state.withdrawalBalanceViewState
        ).forEach {
            processBalance(it)
        }

        // The placeholder stays visible until the first state arrives, and later renders keep it
        // hidden.
        binding.shimmerCompose.isVisible = false
    }

    private fun showExchange(srcEventName: String) {
        ExchangeActivity.start(requireContext(), ExchangeType.WITHDRAWAL, srcEventName)
    }

    private fun showWallet(currency: DvCurrency, srcEventName: String) {
        BillingUtils.showWallet(requireActivity(), srcEventName, currency)
    }

    private fun handleCoinsClick(srcEventName: String, view: View?) {
        showWallet(DvCurrency.COIN_PURCHASED, srcEventName)
        // The hide-badge intent fires 500 ms after the wallet opens and goes through the clicked
        // view's handler. If the view is null, no intent is sent.
        view?.postDelayed(
            { intentsProcessor.onNext(BalanceViewIntent.PromoBadgeVisibilityIntent(false)) },
            500
        )
    }

    private fun handleDiamondsClick(srcEventName: String, view: View?) {
        showWallet(DvCurrency.DIAMOND, srcEventName)
    }

    private fun handleExchangeClick(srcEventName: String, view: View?) {
        showExchange(srcEventName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        viewModel.processIntents(intentsProcessor)
        viewModel.statesLiveData.observe(viewLifecycleOwner, ::render)
        // Sent after subscription and observer setup so the view model receives it. It is true
        // only for PROFILE placement.
        intentsProcessor.onNext(BalanceViewIntent.SetIsOnSurfaceIntent(isOnSurfaceBg()))
    }

    private fun isOnSurfaceBg() = getPlacement() == Placement.PROFILE

    companion object {
        private const val VIEW_PLACEMENT = "Placement"
        const val TAG = "BalanceContainerFragment"

        /**
         * Stores the placement's ordinal, which getPlacement maps back through Placement.entries.
         */
        fun create(placement: Placement) = BalanceViewFragment().apply {
            arguments = bundleOf(VIEW_PLACEMENT to placement.ordinal)
        }
    }
}
