/*
 * Shows a bottom sheet drawn with Compose that passes each user choice (tier, payment service,
 * purchase start, web callback, email confirmation) to an injected view model as an intent. The
 * Factory builds the fragment and puts its args into the arguments bundle. onCreate sends Init
 * once per instance and ties it to destroy. onStart subscribes to view states, one-off actions and
 * the dismissed flag, and each subscription is disposed on stop, so every start makes new ones.
 * View states reach both the Compose content and render, which locks or unlocks dragging.
 */
package drug.vokrug.billing.presentation.replenishment.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.billing.presentation.replenishment.IReplenishmentBottomSheetViewModel
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetActions
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetArgs
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetIntents
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState
import drug.vokrug.filterIsTrue
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.DaggerFloatingBSDialogFragment
import drug.vokrug.uikit.email.EmailBottomSheet
import io.sellmair.disposer.Disposer
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

@StabilityInferred(parameters = 0)
class ReplenishmentBottomSheetFragment : DaggerFloatingBSDialogFragment() {

    /**
     * Must be set before onCreate, because onCreate calls execute on it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IReplenishmentBottomSheetViewModel

    @StabilityInferred(parameters = 1)
    object Factory {

        /**
         * Whatever reads the arguments must use this same key, which is the args class's simple
         * name.
         */
        val argsKey: String = ReplenishmentBottomSheetArgs::class.java.simpleName

        fun create(args: ReplenishmentBottomSheetArgs): ReplenishmentBottomSheetFragment {
            return ReplenishmentBottomSheetFragment().also {
                // bundleOf only accepts value types a Bundle supports, such as Parcelable or
                // Serializable, and throws IllegalArgumentException for any other type.
                it.arguments = bundleOf(argsKey to args)
            }
        }
    }

    // Subscriptions are disposed on stop unless another disposer is given
    private fun execute(intent: ReplenishmentBottomSheetIntents, disposer: Disposer = provideStopDisposer()) {
        // The work runs on the IO scheduler and errors are logged instead of thrown. With the
        // default disposer, work still running when the sheet stops is cancelled.
        viewModel.execute(intent)
            .subscribeOnIO()
            .subscribeWithLogError()
            .disposeBy(disposer)
    }

    // Disposes what it holds when the fragment stops.
    private fun provideStopDisposer(): Disposer = lifecycle.disposers.onStop

    // Disposes what it holds when the fragment is destroyed.
    private fun provideDestroyDisposer(): Disposer = lifecycle.disposers.onDestroy

    // The sheet's content, showing the view model's states from the initial one on; each user
    // choice goes back to the view model as an intent.
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ReplenishmentBottomSheetContent() {
        // Shows initialViewState until the stream emits. This collection follows the composition
        // and is separate from the onStart subscription that drives render.
        val state = viewModel.viewStateFlow.subscribeAsState(viewModel.initialViewState)
        ReplenishmentBottomSheetContentWrapper(
            state = state,
            onTierCodeSelected = { execute(ReplenishmentBottomSheetIntents.Select(it)) },
            onPaymentStarted = { execute(ReplenishmentBottomSheetIntents.Purchase(it, requireActivity())) },
            onWebViewCallback = { execute(ReplenishmentBottomSheetIntents.SuccessfulPayment) },
            onPaymentServiceChosen = { execute(ReplenishmentBottomSheetIntents.SelectPaymentService(it)) }
        )
    }

    fun handle(action: ReplenishmentBottomSheetActions) {
        when (action) {
            is ReplenishmentBottomSheetActions.ShowConfirmEmailBottomSheet -> showConfirmEmail(action.cost, action.tierCode)
        }
    }

    fun render(viewState: ReplenishmentBottomSheetViewState) {
        with(viewState) {
            // Without a window the dialog's views can't be reached, so this emission is skipped.
            // Dragging is applied again on the next state.
            if (dialog?.window == null) return
            setDraggableState(draggable)
        }
    }

    private fun setDraggableState(draggable: Boolean) {
        // Finds the Material bottom sheet container inside the dialog so its behaviour can be
        // changed.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Expanding before drag is turned off keeps the sheet from staying collapsed or half open
        // with no way to drag it fully open.
        if (!draggable) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        behavior.isDraggable = draggable
    }

    private fun showConfirmEmail(cost: Double, tierCode: String) {
        // Returns without showing anything if there is no activity. Note that the intent takes
        // tierCode first and then cost, the reverse of this method's parameters.
        EmailBottomSheet.show(activity?.supportFragmentManager ?: return) {
            execute(ReplenishmentBottomSheetIntents.ConfirmYoKassaEmailForCharging(tierCode, cost))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the destroy disposer, so Init is not cancelled by stop/start cycles and is sent
        // once per fragment instance.
        execute(ReplenishmentBottomSheetIntents.Init(requireActivity()), provideDestroyDisposer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle(STYLE_NO_FRAME,R.style.BSDialogFragment)
        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment view's lifecycle rather than on
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReplenishmentBottomSheetContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Observed on the UI thread because render touches dialog views. Disposing on stop
        // prevents duplicate subscriptions after a restart.
        viewModel.viewStateFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(::render)
            .disposeBy(provideStopDisposer())

        viewModel.actions
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(::handle)
            .disposeBy(provideStopDisposer())

        // Only true values dismiss the sheet; false emissions are filtered out.
        viewModel.dismissedState
            .filterIsTrue()
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault { dismiss() }
            .disposeBy(provideStopDisposer())
    }
}
