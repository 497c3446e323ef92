/*
 * Shows a bottom sheet where the streamer confirms ending a live stream, with a live viewer count,
 * a running timer and a finish button. create packs the arguments and onAttach injects the view
 * model. onViewCreated seeds the timer and wires both buttons, and onStart subscribes to the view
 * model's viewer, timer and state flows. The sheet dismisses itself on a finish tap, after telling
 * the view model to finish, or when the stream reaches a terminal state.
 */
package drug.vokrug.video.presentation.streaming

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialogFragment
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.video.databinding.StreamCloseBsLayoutBinding
import drug.vokrug.videostreams.StreamStates
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class CloseStreamingBottomSheet : CustomBottomSheetDialogFragment() {

    /**
     * Set in onAttach before super is called, so it is ready before any view callback reads it.
     */
    @Inject
    lateinit var viewModel: ICloseStreamingBSViewModel

    /**
     * Built by bind from the root view that onCreateView inflates, so it only works once that view
     * exists.
     */
    private val binding by viewBinding(StreamCloseBsLayoutBinding::bind)

    companion object {
        private const val BUNDLE_PIP = "pip_available"
        private const val BUNDLE_STREAM_TIME = "stream_time"

        // The caller still has to show the returned fragment; the stream time stored here is read
        // back in onViewCreated.
        fun create(args: CloseStreamingBSArgs) = CloseStreamingBottomSheet().apply {
            arguments = bundleOf(
                BUNDLE_PIP to args.hasMinimizeAction,
                BUNDLE_STREAM_TIME to args.currentStreamTime
            )
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(drug.vokrug.video.R.layout.stream_close_bs_layout, container, false)
    }

    override fun onStart() {
        // After super.onStart the dialog exists, so its design_bottom_sheet container can be found
        // and given a transparent background; if the dialog or view is null, nothing happens.
        super.onStart()
        (dialog?.findViewById<View>(drug.vokrug.video.R.id.design_bottom_sheet))?.setBackgroundResource(android.R.color.transparent)
        // Each subscription works on the IO scheduler, delivers on the UI thread and is disposed
        // at onStop, so every restart makes a fresh set rather than adding to old ones.
        viewModel.viewersFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(binding.viewersAmount::setText)
            .disposeBy(lifecycle.disposers.onStop)

        viewModel.streamTimerFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(binding.timer::setTime)
            .disposeBy(lifecycle.disposers.onStop)

        viewModel.streamStateFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(::onStreamStateChanged)
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Dismisses on any of the six listed error or finished-by-library states; every other state
     * leaves the sheet open.
     */
    private fun onStreamStateChanged(it: StreamStates) {
        when (it) {
            StreamStates.STREAM_ERROR_OOM,
            StreamStates.STREAM_ERROR_LIB,
            StreamStates.STREAM_FINISHED_BY_LIB,
            StreamStates.STREAM_ERROR_VIOLATION_LIB,
            StreamStates.STREAM_ERROR_SERVER,
            StreamStates.STREAM_ERROR_RESTRICTION_SERVER -> dismiss()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the passed time before streamTimerFlow first emits; a missing key reads as 0.
        arguments?.also { args -> binding.timer.setTime(args.getLong(BUNDLE_STREAM_TIME)) }
        binding.caption.text = L10n.localize("close_stream_bs_title")
        binding.close.setOnClickListener { dismiss() }
        binding.btnFinishStream.text = L10n.localize("streaming_finish_stream")
        binding.btnFinishStream.setOnClickListener { finishStream() }
    }

    /**
     * Logs the tap with the stream id and this sheet as source, asks the view model to finish,
     * then dismisses without waiting for any result.
     */
    private fun finishStream() {
        UnifyStatistics.clientTapCloseStream(viewModel.streamId.toString(), "close_streaming_bottom_sheet")
        viewModel.finishStream()
        dismiss()
    }
}
