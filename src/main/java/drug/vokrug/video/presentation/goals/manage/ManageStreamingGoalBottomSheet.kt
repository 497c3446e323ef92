/*
 * A bottom sheet that shows how much a streaming goal has earned and how much remains, in diamonds
 * and rubles, and lets the user remove the goal or start a stream. Each onStart subscribes to the
 * view model's state flow on the IO scheduler and delivers it on the UI thread. Every new state
 * rewrites the amount labels and rebinds the remove button. Removal waits for a confirmation
 * dialog, whose answer arrives through an activity-scoped ModalActionsViewModel. The "can stream"
 * flag reaches the sheet only through the arguments set by create.
 */
package drug.vokrug.video.presentation.goals.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.lannetia.viewBinding

import io.sellmair.disposer.disposeBy

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.video.databinding.ManageStreamingGoalBsBinding
import drug.vokrug.video.presentation.goals.manage.dialog.ConfirmRemoveGoalDialog

import io.sellmair.disposer.onDestroy
import io.sellmair.disposer.onStop

class ManageStreamingGoalBottomSheet :
    DaggerBottomSheetDialogFragment<IManageStreamingGoalBSViewModel>() {

    private val binding by viewBinding(ManageStreamingGoalBsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(drug.vokrug.video.R.layout.manage_streaming_goal_bs, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The sheet container's own background is cleared so that only the inflated layout's
        // background shows.
        dialog?.findViewById<View>(drug.vokrug.video.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        // Disposing on onStop means no state reaches the views while the sheet is stopped, and
        // each restart subscribes again.
        UIScheduler.observeOnUI(IOScheduler.subscribeOnIO(viewModel.getViewStateFlow()))
            .subscribe(::updateViewState, ::handleThrowable)
            .disposeBy(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give false, which hides the start streaming
        // button.
        val canStream = arguments?.getBoolean(BUNDLE_CAN_STREAM, false) ?: false

        // One drawable instance is set on both icons.
        val icon = AppCompatResources.getDrawable(requireContext(), drug.vokrug.video.R.drawable.ic_diamond_colored)
        binding.earnedDiamondsIcon.setImageDrawable(icon)
        binding.remainsDiamondsIcon.setImageDrawable(icon)

        binding.caption.text = L10n.localize("remove_stream_goal_bs_title")
        binding.earnedLabel.text = L10n.localize("stream_goal_earned")
        binding.remainsLabel.text = L10n.localize("stream_goal_remains")

        binding.btnStartStreaming.isVisible = canStream
        binding.btnStartStreaming.text = L10n.localize("start_streaming_for_stream_goal_btn")

        binding.btnStartStreaming.setOnClickListener { onStartStreamingClicked(it) }
        binding.btnRemoveGoal.text = L10n.localize("remove_stream_goal_btn")

        binding.close.setOnClickListener { onCloseClicked(it) }

        handleRemoveDialog()
    }

    fun updateViewState(viewState: ManageStreamingGoalBSViewState) {
        binding.earnedDiamondsAmount.text = viewState.earnedDiamondsAmount
        binding.earnedRublesAmount.text = viewState.earnedRublesAmount
        binding.remainsDiamondsAmount.text = viewState.remainsDiamondsAmount
        binding.remainsRublesAmount.text = viewState.remainsRublesAmount

        // The listener is replaced on every state, so a click always passes the latest
        // goalCompleted to the dialog. Until the first state arrives, the remove button has no
        // listener.
        binding.btnRemoveGoal.setOnClickListener { onRemoveGoalClicked(viewState) }
    }

    private fun onRemoveGoalClicked(viewState: ManageStreamingGoalBSViewState) {
        viewModel.trackShowRemoveStreamingGoalDialog()

        ConfirmRemoveGoalDialog.show(childFragmentManager, viewState.goalCompleted)
    }

    // Listens for the confirm-remove dialog result: removes the goal on confirmation, then closes the sheet
    private fun handleRemoveDialog(){
        // The view model comes from the activity, not the fragment. The subscription ends when
        // this view is destroyed, so each new view subscribes once.
        ViewModelProvider(requireActivity())
            .get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .map { it as ChoiceDialogAction<ConfirmRemoveGoalDialog.Remove, ConfirmRemoveGoalDialog.Cancel> }
            .filter {
                // Because && binds tighter than ||, three cases pass: a primary action carrying
                // Remove, a secondary action carrying Cancel, and any Dismiss. An action whose
                // data is of another type is dropped.
                it is ChoiceDialogAction.PrimaryAction &&
                        ConfirmRemoveGoalDialog.Remove::class.java.isInstance(it.data) ||
                        it is ChoiceDialogAction.SecondaryAction &&
                        ConfirmRemoveGoalDialog.Cancel::class.java.isInstance(it.data) ||
                        it is ChoiceDialogAction.Dismiss
            }
            .subscribe({
                // Only the primary action removes the goal. Cancel and dismiss just close the
                // sheet.
                if (it is ChoiceDialogAction.PrimaryAction) {
                    viewModel.removeGoal()
                }

                dismiss()
            }, ::handleThrowable)
            .disposeBy(viewLifecycleOwner.onDestroy)
    }


    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onStartStreamingClicked(view: View) {
        viewModel.createStream(requireActivity())
        dismiss()
    }

    companion object {
        private const val BUNDLE_CAN_STREAM = "CanStream"

        /**
         * The canStream value given here is stored in the arguments and read back in
         * onViewCreated.
         */
        fun create(canStream: Boolean) = ManageStreamingGoalBottomSheet().apply {
            arguments = bundleOf(
                BUNDLE_CAN_STREAM to canStream
            )
        }
    }
}
