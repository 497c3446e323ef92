/*
 * Hosts the bottom bar that content fragments fill. It inflates a layout whose bottom bar frame
 * uses a custom background drawable. When a consumer is applied, the fragment puts the consumer's
 * view in that frame and replaces the colour subscription with the consumer's. Each emitted colour
 * is animated onto the drawable. A separate stream of transformations reshapes the drawable. Both
 * streams are kept in onCreateSubscription.
 */
package drug.vokrug.saa.presentation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import drug.vokrug.BottomBarTransformation
import drug.vokrug.CommonBtnState
import drug.vokrug.IBottomBarUIConsumer
import drug.vokrug.R
import drug.vokrug.TransformableView
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.createColorAnimator
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.RoundButton
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class SharedUIFragment : BaseCleanFragment<SharedUIFragment, SharedUIPresenter>({ Components.getSingleActivityPresenter()?.getSharedUIProvider() }) {

    init {
        Log.e("SharedUIFragment", "Creating " + this)
    }

    override fun initPresenter() = SharedUIPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("SharedUIFragment", "onCreateView of " + this)
        val view = inflater.inflate(R.layout.shared_ui_fragment, container, false)
        // The four sizes are 32, 6, 30 and 30 dp converted to pixels, with 0 used when there is no
        // context.
        bottomBarBackground = BottomBarBackgroundDrawable(
                context?.let { px(it, 32) } ?: 0,
                context?.let { px(it, 6) } ?: 0,
                context?.let { px(it, 30) } ?: 0,
                context?.let { px(it, 30) } ?: 0
        )
        view.findViewById<FrameLayout>(R.id.bottom_bar).apply {
            background = bottomBarBackground
        }
        return view
    }

    // Assigned only in onCreateView. applyBottomBarConsumer and listenTransformations read it, so
    // they must run after the view exists, as their requireView calls also demand.
    private lateinit var bottomBarBackground: BottomBarBackgroundDrawable

    internal var transformableView: TransformableView? = null

    private var colorSubscription: Disposable? = null

    fun applyBottomBarConsumer(bottomBarConsumer: IBottomBarUIConsumer, context: Context) {
        Log.e("SharedUIFragment", "applyBottomBarConsumer in " + this)
        val inflater = LayoutInflater.from(context)

        // The consumer builds its content with the bottom bar frame as the parent.
        transformableView = bottomBarConsumer.createBottomBarContent(inflater, requireView().findViewById(R.id.bottom_bar))

        // scan starts from an unstarted animator. Each (colour, duration) emission cancels the
        // previous animator and starts a new one from the drawable's current colour. For example,
        // if (red, 300) arrives mid-animation, the colour moves from its in-between value to red
        // over 300 ms.
        val colorAnimator = bottomBarConsumer.getBottomBarColor()
                .scan(ValueAnimator(), BiFunction<ValueAnimator, Pair<Int, Long>, ValueAnimator> { prevAnimator, pair ->
                    prevAnimator.cancel()
                    createColorAnimator(bottomBarBackground.color, pair.first) { bottomBarBackground.color = it }
                            .apply {
                                duration = pair.second
                                start()
                            }
                })

        // The previous consumer's colour subscription is disposed before the new one starts.
        colorSubscription?.dispose()
        // The reference is kept so the next consumer can dispose it. It is also stored in
        // onCreateSubscription so it goes with that composite.
        colorSubscription = colorAnimator.subscribe({}, { handleThrowable(it) })
                .also { it.storeToComposite(onCreateSubscription) }

        // Views left by the previous consumer are cleared before the new content is added.
        requireView().findViewById<FrameLayout>(R.id.bottom_bar).removeAllViews()

        transformableView?.let {
            requireView().findViewById<FrameLayout>(R.id.bottom_bar).addView(it.view)
            // The presenter receives the new transformable view only when the consumer supplied
            // one.
            presenter?.newView(it)
        }
    }

    var runningMainBtnAnimator: AnimatorSet? = null

    fun animateMainBtn(commonBtnState: CommonBtnState, duration: Long) {
        val btn = requireView().findViewById<RoundButton>(R.id.btn1)
        btn.animateToState(commonBtnState, duration)
    }

    // Steps through whole milliseconds from 0 to duration and returns the first step at which the
    // interpolated distance exceeds seekLength. If no step does, it falls back to a linear share.
    // For example, with a linear interpolator, fullLength 100, duration 200 and seekLength 50, it
    // returns 101.
    private fun seekDuration(fullLength: Int, duration: Long, seekLength: Int, interpolator: Interpolator): Long {
        for (i in 0..duration) {
            if (interpolator.getInterpolation(i.toFloat() / duration) * fullLength > seekLength) return i
        }
        return duration * seekLength / fullLength
    }

    // Each emission reapplies the transforms, using the bottom bar frame's current top position as
    // the offset.
    fun listenTransformations(transformations: Flowable<List<BottomBarTransformation.Transformation>>) {
        transformations
                .subscribe(Consumer { transformations ->
                    bottomBarBackground.setTransforms(requireView().findViewById<FrameLayout>(R.id.bottom_bar).top, transformations)
                })
                .storeToComposite(onCreateSubscription)
    }

}
