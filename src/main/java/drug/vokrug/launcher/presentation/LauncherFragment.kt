/*
 * Launcher screen: inflates the layout, tracks app start, shows a no-connection label when
 * offline, and plays a scale animation on each state with showScaleAnimation set. The subscription
 * is added to onStartSubscription in onStart, and the animation's end goes back through
 * scaleAnimationFinished.
 */
package drug.vokrug.launcher.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.l10n.LocalizedTextView

class LauncherFragment : DaggerBaseFragment<ILauncherViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.launcher, container, false)

    override fun onStart() {
        super.onStart()
        // Work is subscribed on IO but observed on the UI thread, so the animator is built and
        // started there.
        onStartSubscription.add(
            viewModel.viewStateFlow
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { vs ->
                    if (vs.showScaleAnimation) {
                        // A fresh animator runs 0.25 to 1 over 600 ms with ease-in-out, once per
                        // emission carrying the flag.
                        val scaleAnimator = ValueAnimator()
                        scaleAnimator.setFloatValues(0.25f, 1f)
                        scaleAnimator.duration = 600
                        scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
                        scaleAnimator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // In LauncherViewModelImpl this emits a state with scale off,
                                // image hidden and the loop animation on.
                                viewModel.scaleAnimationFinished()
                            }
                        })
                        scaleAnimator.start()
                    }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on each view creation, so every recreated view tracks another start.
        viewModel.trackStartApp()

        // With the nullable cast, a layout without no_connection_label is simply skipped.
        val secondText = view.findViewById<View>(R.id.no_connection_label) as LocalizedTextView?
        if (secondText != null) {
            secondText.visibility =
                if (viewModel.isNetworkConnected(requireContext())) View.GONE else View.VISIBLE
        }
    }
}
