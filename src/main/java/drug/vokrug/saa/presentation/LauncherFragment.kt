/*
 * Shows the launcher layout and spins its two loader images in opposite directions at different
 * speeds while the view exists. The animation starts once the view is created, and it stops when
 * the view is destroyed or the fragment detaches: the set is cancelled and both loaders are
 * hidden. The animatorSet field carries the running set between these calls.
 */
package drug.vokrug.saa.presentation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.fragment.app.Fragment

import drug.vokrug.R

class LauncherFragment : Fragment() {

    /**
     * Null when nothing runs; stopLoaderAnimation clears it, so calling stop twice is harmless.
     */
    var animatorSet: AnimatorSet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.launcher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoaderAnimation()
    }

    override fun onDestroyView() {
        stopLoaderAnimation()
        super.onDestroyView()
    }

    override fun onDetach() {
        stopLoaderAnimation()
        super.onDetach()
    }

    private fun stopLoaderAnimation() {
        // the view is usually already destroyed by the time the fragment detaches
        view?.findViewById<ImageView>(R.id.launcher_loader_1)?.visibility = View.INVISIBLE
        view?.findViewById<ImageView>(R.id.launcher_loader_2)?.visibility = View.INVISIBLE
        // The animators repeat forever and their listeners call requireView, which throws once the
        // view is gone, so the set must be cancelled here.
        animatorSet?.cancel()
        animatorSet = null
    }

    private fun startLoaderAnimation() {
        val loader1 = requireView().findViewById<ImageView>(R.id.launcher_loader_1)
        loader1.visibility = View.VISIBLE
        val loader2 = requireView().findViewById<ImageView>(R.id.launcher_loader_2)
        loader2.visibility = View.VISIBLE

        val animator1 = ValueAnimator().apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Counts down from 360 to 0 every 1.5 s, so loader 1 turns counterclockwise, while
            // loader 2 counts up over 1.1 s and turns clockwise.
            setIntValues(360, 0)
            duration = 1500L
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                requireView().findViewById<ImageView>(R.id.launcher_loader_1).rotation = value.toFloat()
            }
        }

        val animator2 = ValueAnimator().apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            setIntValues(0, 360)
            duration = 1100L
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                requireView().findViewById<ImageView>(R.id.launcher_loader_2).rotation = value.toFloat()
            }
        }

        animatorSet = AnimatorSet().also {
            it.playTogether(animator1, animator2)
            // Linear timing keeps the speed constant, and since 360 and 0 degrees look the same,
            // each restart shows no jump.
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }

}
