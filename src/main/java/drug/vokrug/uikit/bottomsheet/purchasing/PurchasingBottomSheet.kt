/*
 * Shows a bottom sheet offering two ways to pay for a service: with coins or with a rewarded
 * action. show() puts the arguments into a Bundle and displays the dialog. On each start, onStart
 * derives a statistics label from the paid-service ordinal and subscribes to the view model's
 * state flow on the UI thread. Each state is bound into the views. Each click is published as a
 * PurchaseType on onClickFlow, logged, and followed by dismissal. The processor completes on
 * detach.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drug.vokrug.UIScheduler
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.setColorOverlay
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.BottomsheetPurchasingBinding
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class PurchasingBottomSheet : DaggerBottomSheetDialogFragment<IPurchasingBottomSheetViewModel>() {

    enum class Type {
        GETTING_REWARDED_ACTION,
        STREAM
    }

    companion object {
        const val BOTTOMSHEET_TYPE = "drug.vokrug.uikit.bottomsheet.TYPE"
        const val PAID_SERVICE_TYPE = "drug.vokrug.uikit.bottomsheet.PAID_SERVICE_TYPE"
        const val PRICE = "drug.vokrug.uikit.bottomsheet.PRICE"
        const val STAT_SOURCE = "drug.vokrug.uikit.bottomsheet.STAT_SOURCE"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, tag: String, type: Type, paidService: PaidServiceTypes, price: Long? = null, statSource: String): PurchasingBottomSheet {
            return PurchasingBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(BOTTOMSHEET_TYPE, type.ordinal)
                    putInt(PAID_SERVICE_TYPE, paidService.ordinal)
                    putLong(PRICE, price ?: 0L)
                    putString(STAT_SOURCE, statSource)
                }
                show(fragmentManager, tag)
            }
        }
    }

    /**
     * This is a PublishProcessor, so only callers already subscribed to onClickFlow receive a
     * click. Completing it in onDetach ends every subscription.
     */
    private val onClickProcessor: PublishProcessor<PurchaseType> = PublishProcessor.create()
    val onClickFlow: Flowable<PurchaseType>
        get() = onClickProcessor

    private var binding: BottomsheetPurchasingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.bottomsheet_purchasing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BottomsheetPurchasingBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        onClickProcessor.onComplete()
    }

    /**
     * The sheet is dismissed on any configuration change instead of being laid out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.parent?.let { parent ->
            parent as View
            setupBehavior(parent)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        // The service is matched by ordinal. Missing arguments read as ordinal 0, and VOTE is used
        // only when no constant has the stored ordinal.
        val type = PaidServiceTypes.values().find { it.ordinal == (arguments?.getInt(PAID_SERVICE_TYPE) ?: 0) } ?: PaidServiceTypes.VOTE
        // NOTICE and NOTICE_TEMPLATE map to "notice" and GIFT maps to "gift". Every other service
        // maps to "vote".
        val statSource = when (type) {
            PaidServiceTypes.NOTICE,
            PaidServiceTypes.NOTICE_TEMPLATE -> "notice"
            PaidServiceTypes.GIFT -> "gift"
            else -> "vote"
        }
        UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet("show", statSource)
        // The subscription is added to onStartSubscription, so every start subscribes again.
        viewModel.bottomSheetViewStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { bindViewState(statSource, it) }
            .storeToComposite(onStartSubscription)
        binding?.adsPaidButton?.setOnClickListener { onRewardedActionClick(statSource, it) }
    }

    /**
     * Every emitted state rebinds all the views, so the latest state wins.
     */
    private fun bindViewState(statSource: String, state: PurchasingBottomSheetViewState) {
        binding?.apply {
            image.setImageResource(state.imageRes)
            title.setText(state.titleText)
            description.setText(state.descriptionText)
            coinsPaidButton.setText(state.coinsBtnText)
            backgroundAnimView.setColorOverlay(state.colorBg)
            // The "or" label appears only in portrait, and only when the state allows it.
            if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && state.orLabelVisible) {
                orLabel.setText(state.orLabelText)
                orLabel.isVisible = true
            } else {
                orLabel.isVisible = false
            }

            adsPaidButton.isVisible = state.adsBtnVisible
            if (state.adsBtnVisible) {
                adsPaidButton.setText(state.adsBtnText)
                adsPaidButton.setTextColor(state.adsBtnTextColor)
                adsPaidButton.isEnabled = state.adsBtnEnabled
                paidInfoContainer.isVisible = state.paidInfoContainerVisible
                adsPaidInfo.setText(state.adsPaidInfoText)
                // The info text and the timer are never shown together; timerVisible picks which
                // one.
                adsPaidInfo.isVisible = !state.timerVisible
                prefixTimer.isVisible = state.timerVisible
                countdownTimer.isVisible = state.timerVisible
                // A countdown starts only for a positive timeToFinish, so 0 leaves the timer
                // untouched.
                if (state.timeToFinish > 0) {
                    prefixTimer.setText(state.prefixTimerText)
                    countdownTimer.startCountdown(state.timeToFinish)
                }
            }

            priceLayout.isVisible = state.priceVisible
            if (state.priceVisible) {
                priceLabel.setText(state.priceText)
                priceIcon.setImageResource(state.priceDrawableRes)
            }
            // The listener captures this state, so a click uses the purchase type from the state
            // bound most recently.
            coinsPaidButton.setOnClickListener { onCoinsPurchaseClick(statSource, state, it) }
        }
    }

    private fun onCoinsPurchaseClick(statSource: String, state: PurchasingBottomSheetViewState, view: View) {
        // The click is published before the money check, so subscribers get it even when coins are
        // short. In that case only the logged action changes, to "go_to_shop".
        onClickProcessor.onNext(state.purchaseTypeCoinsBtn)
        if (viewModel.isEnoughMoney()) {
            // FOR_COINS is logged as "purchase_for_coins". Any other type is logged as a
            // rewarded-action purchase.
            val statCoinsAction = when (state.purchaseTypeCoinsBtn) {
                PurchaseType.FOR_COINS -> "purchase_for_coins"
                else -> "purchase_for_rewarded_action"
            }
            UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet(statCoinsAction, statSource)
        } else {
            UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet("go_to_shop", statSource)
        }
        dismiss()
    }

    private fun onRewardedActionClick(statSource: String, view: View) {
        // Unlike the coins button, this always publishes FOR_REWARDED_ACTION, whatever the state
        // is.
        onClickProcessor.onNext(PurchaseType.FOR_REWARDED_ACTION)
        UnifyStatistics.clientOpenChoosePurchaseTypeBottomSheet("purchase_for_rewarded_action", statSource)
        dismiss()
    }

    private fun setupBehavior(parent: View) {
        // The sheet is forced to the expanded state, so it opens at full height instead of
        // peeking.
        val bsb = BottomSheetBehavior.from(parent)
        bsb.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
