/*
 * Shows an expanded, non-cancellable bottom sheet that describes a stream block; its OK button
 * stays disabled until a countdown ends. The view model is injected on attach and supplies the
 * view state. onStart restarts the view model's timer and then reads the state, so time spent
 * while the sheet was stopped does not count down. A linear progress animator runs over the
 * remaining time and, when it ends, enables the button with a click handler that dismisses the
 * sheet. onStop records the elapsed time in the view model and pauses the animator.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetia.viewBinding
import drug.vokrug.databinding.BsStreamBlockedInfoBinding
import drug.vokrug.video.R
import dagger.android.support.AndroidSupportInjection

class StreamBlockedInfoBottomSheet : BottomSheetDialogFragment() {
    private val binding: BsStreamBlockedInfoBinding by viewBinding(BsStreamBlockedInfoBinding::bind)

    private var progressBarAnimator: Animator? = null

    lateinit var viewModel: IStreamBlockedBottomSheetViewModel

    /**
     * Animates the bar from elapsed to full over the remaining time, so progress resumes where the
     * last stop left it; for example, duration 10000 with timeLeft 7000 runs from 3000 to 10000 in
     * 7000 ms.
     */
    private fun createProgressAnimator(progressBar: ProgressBar, timeLeft: Long, duration: Long): Animator =
            ValueAnimator.ofInt(
                    (duration - timeLeft).toInt(),
                    duration.toInt())
                    .also { animator ->
                        progressBar.max = duration.toInt()
                        animator.interpolator = LinearInterpolator()
                        animator.startDelay = 0
                        animator.duration = timeLeft
                        animator.addUpdateListener { progressBar.progress = it.animatedValue as Int }
                    }

    /**
     * The done state enables the button, hides the bar and makes the button dismiss the sheet,
     * which is the only way to close it because the dialog is not cancellable.
     */
    private fun setButtonProgressState(completed: Boolean) {
        with(binding.content) {
            okButton.isEnabled = completed
            progressBar.visibility = if (!completed) View.VISIBLE else View.GONE
            if (completed) {
                okButton.setOnClickListener { dismiss() }
            }
        }
    }

    private fun setupContent(viewState: StreamBlockedBottomSheetViewState) {
        with(binding.content) {
            title.text = viewState.title
            text.text = viewState.description
            okButton.text = viewState.buttonText

            if (!viewState.okButtonEnabled) {
                setButtonProgressState(false)
                // The button stays disabled until the animation ends, and then the end listener
                // switches to the done state.
                progressBarAnimator = createProgressAnimator(progressBar, viewState.timeLeftMs, viewState.durationMs).also { animator ->
                    animator.start()
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) { setButtonProgressState(true) }
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) = Unit
                    })
                }
            } else {
                setButtonProgressState(true)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the bottom-sheet window animation to the dialog once the dialog exists.
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }

    override fun onAttach(activity: Activity) {
        // Injection runs before super.onAttach so that viewModel is set before onStart reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalSheetBottom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).also { dialog ->
            with(dialog.behavior) {
                // The sheet opens fully expanded and cannot be dragged away, closed by an outside
                // tap or cancelled with back.
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(drug.vokrug.R.layout.bs_stream_blocked_info, container, false)

    override fun onStart() {
        super.onStart()
        // Makes the sheet container's background transparent.
        dialog?.findViewById<View?>(drug.vokrug.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        // Lets the user tap links in the HTML description.
        binding.content.text.movementMethod = LinkMovementMethod.getInstance()
        // The timer restarts before the state is read, and the state carries the time left that
        // the last stop saved.
        viewModel.startTimer()
        setupContent(viewModel.viewState)
    }

    override fun onStop() {
        super.onStop()
        // Saves the elapsed time to the view model and pauses the bar; the next start creates a
        // new animator.
        viewModel.stopTimer()
        progressBarAnimator?.pause()
        progressBarAnimator = null
    }

    override fun getTheme(): Int = R.style.BSDialogFragment
}
