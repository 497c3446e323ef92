/*
 * Shows a received gift in a frameless dialog with a transparent background. When the presenter
 * asks, the root fades in while a cover scales up. A tap on the cover, once the 300 ms appear time
 * has passed, grows and fades the cover away while the content scales up beneath it. The presenter
 * supplies the gift image and text through the view contract, and taps on the positive button or
 * gift image go back to its showUser. Both animations share one helper, and the dialog dismisses
 * itself when paused.
 */
package drug.vokrug.gifts.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.FragmentActivity

import com.lannetia.viewBinding

import drug.vokrug.IOScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.gifts.R
import drug.vokrug.gifts.databinding.GiftUnpackDialogFragmentLayoutBinding
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class GiftUnpackDialogFragment : DaggerBaseCleanDialogFragment<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>(), IContractGiftUnpack.IGiftUnpackView {

    private val binding by viewBinding { GiftUnpackDialogFragmentLayoutBinding.bind(it) }

    /**
     * Set once at the end of onViewCreated and read by the cover's click listener to tell whether
     * the appear animation can have finished.
     */
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No title bar and a transparent window background, so only the layout's own drawing is
        // visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gift_unpack_dialog_fragment_layout, container)
    }

    override fun onPause() {
        super.onPause()
        // Closes on every pause, so leaving the screen ends the dialog instead of bringing it back
        // on resume.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Width fills the window and height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        binding.positive.setOnClickListener {
            presenter?.showUser()
        }
        binding.presentInfoImage.setOnClickListener {
            presenter?.showUser()
        }
        with(binding) {
            // Starting state before the reveal: content hidden and cover shown.
            // performPresentAnimation reverses both.
            content.visibility = View.GONE
            cover.visibility = View.VISIBLE
            cover.setOnClickListener {
                // The reveal plays only after the appear animation's 300 ms have passed since
                // startTime. The listener is removed once the cover opens, so a later tap still
                // opens it.
                if (System.currentTimeMillis() - startTime >= APPEAR_DURATION) {
                    performPresentAnimation()
                    cover.setOnClickListener(null)
                }
            }
        }
        // Recorded after the listeners are set. A tap 250 ms later is ignored, and one at 300 ms
        // or later opens the cover.
        startTime = System.currentTimeMillis()
    }

    /**
     * Called by the presenter only on its first onStart. Root alpha goes from 0 to 1 while the
     * cover scales from 0.5 to 1, both over APPEAR_DURATION. The cover tap waits the same time for
     * this reason.
     */
    override fun performAppearAnimation() {
        with(binding) {
            val alphaAnimator = ValueAnimator().apply {
                setFloatValues(0f, 1f)
                addUpdateListener { animation ->
                    root.alpha = animation.animatedValue as Float
                }
            }
            val coverScaleAnimator = ValueAnimator().apply {
                setFloatValues(0.5f, 1f)
                addUpdateListener { animation ->
                    with(cover) {
                        scaleX = animation.animatedValue as Float
                        scaleY = animation.animatedValue as Float
                    }
                }
            }
            playTogether(alphaAnimator, coverScaleAnimator)
        }
    }

    /**
     * Resolves the big image reference for the gift and requests it on the IO scheduler. The
     * result is discarded, errors go to handleThrowable, and the subscription is kept in
     * onStartSubscription. The same reference is then shown in presentInfoImage.
     */
    override fun setGiftId(giftId: Long) {
        val imageRef = ImageType.GIFT.getBigRef(giftId)
        IOScheduler.subscribeOnIO(IImageLoader.instance.getImage(imageRef.type, imageRef.id, ShapeProvider.ORIGINAL))
                .subscribe({ }, { handleThrowable(it) })
                .storeToComposite(onStartSubscription)
        binding.presentInfoImage.showServerImage(imageRef, ShapeProvider.ORIGINAL)
    }

    override fun setText(text: SpannableString) {
        // An empty text hides the view and leaves its previous text unchanged.
        binding.presentInfoText.setVisibility(text.isNotEmpty())
        if (text.isNotEmpty()) {
            binding.presentInfoText.text = text
        }
    }

    /**
     * Content becomes visible at half size and grows to full size. At the same moment the cover
     * grows from 1 to 2 times its size, and its alpha is 2 minus its scale. For example, at scale
     * 1.5 the alpha is 0.5, so the cover is fully transparent when the animation ends.
     */
    private fun performPresentAnimation() {
        with(binding) {
            with(content) {
                visibility = View.VISIBLE
                scaleX = 0.5f
                scaleY = 0.5f
            }
            val scaleAnimatorUp = ValueAnimator().apply {
                setFloatValues(0.5f, 1f)
                addUpdateListener { animation ->
                with(content) {
                    scaleX = animation.animatedValue as Float
                    scaleY = animation.animatedValue as Float
                }
                }
            }
            val scaleAnimatorDown = ValueAnimator().apply {
                setFloatValues(1f, 2f)
                addUpdateListener { animation ->
                    with(cover) {
                        scaleX = animation.animatedValue as Float
                        scaleY = animation.animatedValue as Float

                        alpha = 2.0f - animation.animatedValue as Float
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        // Only at the end is the cover removed from layout, so it stops covering
                        // the content and can take no more taps.
                        cover.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }

            playTogether(scaleAnimatorUp, scaleAnimatorDown)
        }
    }

    /**
     * Every animator passed in gets the set's 300 ms duration and accelerate-decelerate
     * interpolator, so both reveals run in step.
     */
    private fun playTogether(vararg animators: Animator) {
        AnimatorSet().apply {
            playTogether(*animators)
            duration = APPEAR_DURATION.toLong()
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    companion object {
        private const val TAG = "GiftUnpackDialogFragment"
        /**
         * These argument keys are also read by GiftUnpackPresenter, so changing one here changes
         * what it reads.
         */
        const val GIFT_ID = "giftId"
        const val MESSAGE = "message"
        const val USER_ID = "userId"

        private const val APPEAR_DURATION = 300

        @JvmStatic
        fun start(activity: FragmentActivity, giftId: Long, message: String, userId: Long) {
            val fragment = GiftUnpackDialogFragment()
            val bundle = Bundle()
            bundle.putLong(GIFT_ID, giftId)
            bundle.putString(MESSAGE, message)
            bundle.putLong(USER_ID, userId)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

}
