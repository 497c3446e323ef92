/*
 * Shows a full-screen dialog that mirrors the view model's rewarded-action status. It shows a
 * loader while the action runs, an error or retry panel with buttons, and dismisses itself when a
 * state asks to close. The binding is created in onCreateView, and onStart wires the buttons and
 * subscribes to the view-state stream, so the binding must exist before onStart runs. Button
 * clicks and the back key go to the view model, which sends new states back through the same
 * stream.
 */
package com.lannetia.ads.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lannetia.ads.R
import com.lannetia.ads.databinding.FragmentRewardedActionLoadingBinding
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.setColorOverlay
import drug.vokrug.subscribeDefault

class RewardedActionLoadingFragment : DaggerDialogFragment<IRewardedActionLoadingViewModel>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog so that the frameless full-screen style
        // applies to the dialog being built.
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreen)
        return super.onCreateDialog(savedInstanceState)
    }

    lateinit var binding: FragmentRewardedActionLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardedActionLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view model is asked to try to cancel first, and then the base class handles the press as
     * usual.
     */
    override fun onDialogBackPressed() {
        viewModel.tryCancelRewardedActionLoading()
        super.onDialogBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set in onStart, so the binding created in onCreateView already exists when
        // they are attached.
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.repeatButton.setOnClickListener { onRepeatClick(it) }
        // The stream is subscribed through IOScheduler and observed on the UI thread, because
        // applyViewState writes to views. The disposable goes into onStartSubscription from the
        // base class.
        onStartSubscription.add(
                IOScheduler.subscribeOnIO(viewModel.fragmentViewStateFlow())
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault { binding.applyViewState(it) }
        )
    }

    /**
     * Close and cancel both call the unconditional cancel, while back press uses
     * tryCancelRewardedActionLoading.
     */
    private fun onCloseClick(v: View?) {
        viewModel.cancelRewardedActionLoading()
    }

    private fun onCancelClick(v: View?) {
        viewModel.cancelRewardedActionLoading()
    }

    /**
     * Starts the rewarded action again through the view model, whose new statuses come back as
     * view states.
     */
    private fun onRepeatClick(v: View?) {
        viewModel.readyToDoActionForRewarded()
    }

    /**
     * Renders one view state. A needClose state dismisses the dialog and skips every other field.
     * Texts, colour and image are written only when the error layout is VISIBLE, and button texts
     * only when their own visibility is VISIBLE.
     */
    private fun FragmentRewardedActionLoadingBinding.applyViewState(viewState: RewardedActionFragmentViewState) {
        if (viewState.needClose) {
            dismiss()
            return
        }
        loaderWrapper.visibility = viewState.loaderVisibility
        errorWrapper.visibility = viewState.errorLayoutVisibility
        if (viewState.errorLayoutVisibility == View.VISIBLE) {
            title.text = viewState.title
            description.text = viewState.description
            backgroundAnimView.setColorOverlay(viewState.colorBg)
            image.setImageResource(viewState.imageRes)
            if (viewState.closeButtonVisibility == View.VISIBLE) {
                closeButton.text = viewState.closeButtonText
                closeButtonWrapper.visibility = viewState.closeButtonVisibility
            }
            repeatOrCancelButtonWrapper.visibility = viewState.repeatOrCancelButtonsVisibility
            if (viewState.repeatOrCancelButtonsVisibility == View.VISIBLE) {
                repeatButton.text = viewState.repeatButtonText
                cancelButton.text = viewState.cancelButtonText
            }
        }
    }

    companion object {
        const val STAT_SOURCE: String = "statSource"
        const val PAID_SERVICE_TYPE: String = "paidServiceType"
        const val TAG = "RewardedActionLoadingFragment"
        /**
         * Builds the fragment, puts type under PAID_SERVICE_TYPE and statSource under STAT_SOURCE
         * in its arguments, shows it under TAG and returns the instance.
         */
        fun show(fragmentManager: FragmentManager, type: Int, statSource: String): RewardedActionLoadingFragment {
            return RewardedActionLoadingFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAID_SERVICE_TYPE, type)
                    putString(STAT_SOURCE, statSource)
                }
                show(fragmentManager, TAG)
            }
        }
    }
}
