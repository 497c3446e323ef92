/*
 * Shows a bottom sheet where the user picks a stream gift, drawing the gift list with Compose
 * inside an inflated layout. Gift taps go to the view model, which gets the fragment manager and
 * this sheet's dismiss as a callback. The sheet closes itself only when the view model returns
 * true. Every dismissal is reported back to the view model.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lannetia.viewBinding

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.BsStreamGiftSelectionBinding
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftsListBottomSheetContent
import drug.vokrug.videostreams.StreamAvailableGift

class StreamGiftChooseBottomSheet : DaggerBottomSheetDialogFragment<IStreamGiftBottomSheetViewModel>() {

    private val binding: BsStreamGiftSelectionBinding by viewBinding(BsStreamGiftSelectionBinding::bind)
    fun onGiftClick(gift: StreamAvailableGift) {
        // The view model can also close the sheet through the dismiss reference it receives. A
        // false return leaves the sheet open here.
        if (!viewModel.onGiftSelected(parentFragmentManager, gift, ::dismiss)) return
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a titleless dialog style, so the sheet has no dialog header above its content.
        setStyle(STYLE_NO_TITLE, R.style.ModalSheetBottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bs_stream_gift_selection, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the framework has handled the dismissal. This runs whether the sheet was
        // closed by a gift pick, by the content's onDismiss, or by the user.
        viewModel.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // skip(1) drops the first emission of the tab flow. The subscription runs on the IO
        // scheduler and is collected into onStartSubscription.
        onStartSubscription.add(
            viewModel.selectedTabStatSourceFlow
                .skip(1)
                .subscribeOnIO()
                .subscribeWithLogError {
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the background of the sheet container so only the layout's own background shows.
        // If the dialog does not exist, the call is skipped.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        binding.composeView.setContent {
            // Gift clicks go through onGiftClick rather than straight to the view model, so the
            // selection result decides whether the sheet closes.
            StreamGiftsListBottomSheetContent(
                viewState = viewModel.getViewState().value,
                emitAction = viewModel::emitAction,
                onGiftClick = ::onGiftClick,
                onDismiss = ::dismiss
            )
        }
    }
}
