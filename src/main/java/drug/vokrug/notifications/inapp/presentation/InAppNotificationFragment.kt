/*
 * Displays one in-app notification at a time over the screen and lets the user swipe it away. Each
 * view state from the view model is rendered on the UI thread into the container, which slides in
 * from the top and gets a timed auto-hide. Every path that removes a notification (timer, swipe,
 * or drag past a fifth of the width) ends by calling showNextNotification, which lets the next
 * model through. onPause and onResume close and reopen that flow. The flags needCompleteAnimation
 * and notificationHidden are shared between the gesture callbacks, so a drag in progress is told
 * apart from a dismissal already running.
 */
package drug.vokrug.notifications.inapp.presentation

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.databinding.FragmentInnappNotificationBinding
import drug.vokrug.notifications.inapp.domain.InAppNotificationParams
import drug.vokrug.setVisibility
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.SlideDirection
import drug.vokrug.uikit.SlideType
import drug.vokrug.uikit.slide
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy

class InAppNotificationFragment : DaggerDialogFragment<IInnAppNotificationViewModel>() {
    private lateinit var binding : FragmentInnappNotificationBinding
    /**
     * Set while the user drags horizontally and cleared on a swipe or when the touch ends, so
     * onTouchFinish only acts after a drag that no swipe has already handled.
     */
    private var needCompleteAnimation = false
    /**
     * True from the start of a fade-out until the next render; while it is set, the scroll
     * callbacks stop moving the container.
     */
    private var notificationHidden = false
    /**
     * Side of the last drag, passed to the fade-out so the notification leaves toward the side it
     * was pulled.
     */
    private var direction = AnimationUtils.Direction.LEFT
    private val compositeDisposable = CompositeDisposable()
    /**
     * Pending auto-hide task, kept so it can be removed from the root's queue when the
     * notification is dismissed another way.
     */
    private var hideRunnable: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInnappNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the current notification at once and closes the flow, so models arriving while
        // paused wait until onResume opens it again.
        forceHideNotification()
        viewModel.stopShowNotification()
    }

    override fun onResume() {
        super.onResume()
        viewModel.showNextNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disposable = IOScheduler.subscribeOnIO(viewModel.getViewState())
                .observeOn(UIScheduler.uiThread())
                .subscribe(this::render, { it.handleThrowable() })
        // The subscription is tied to the fragment's onDestroy, not to onPause; pausing only
        // closes the valve.
        disposable.disposeBy(onDestroy)
    }

    fun render(state: InAppNotificationViewState) {
        notificationHidden = false
        val view = state.createView(requireActivity())
        val params = state.delegate.getParams()
        with(binding) {
            inappNotificationContainer.removeAllViews()
            inappNotificationContainer.addView(view)
            // Resets the offset and alpha left by a previous drag or fade-out; otherwise the new
            // view would appear shifted or invisible.
            inappNotificationContainer.translationX = 0f
            inappNotificationContainer.alpha = 1f
            inappNotificationContainer.slide(SlideDirection.TOP_IN, SlideType.SHOW)
            root.setInterceptHorizontalScrollEnabled(params.swipeable)
            hideNotificationAfterDelayIfNeed(params.showDuration)
            // Non-swipeable notifications get no gesture handlers and rely only on the timer.
            if (!params.swipeable) return
            root.setupGestureHandlers(
                    onSwipeLeft = this@InAppNotificationFragment::onSwipeLeft,
                    onSwipeRight = this@InAppNotificationFragment::onSwipeRight,
                    onScrollLeft = this@InAppNotificationFragment::onScrollLeft,
                    onScrollRight = this@InAppNotificationFragment::onScrollRight,
                    onTouchFinish = { onTouchFinish(params) }
            )
        }
    }

    private fun cancelHideNotificationAfterDelay() {
        compositeDisposable.clear()
        // Removes the pending hide task so that an old timer cannot hide the next notification or
        // request another one.
        hideRunnable?.let { binding.root.removeCallbacks(it) }
        hideRunnable = null
    }

    /**
     * The delay is in seconds: a showDuration of 5 posts the hide task 5000 ms later. When the
     * container is not visible there is nothing to wait for, so the next notification is requested
     * right away.
     */
    private fun hideNotificationAfterDelayIfNeed(delay: Int) = with(binding) {
        if (inappNotificationContainer.isVisible) {
            val hide = Runnable {
                // Hide only if the user is not dragging the notification at the moment
                if (inappNotificationContainer.translationX == 0f) {
                    root.setInterceptHorizontalScrollEnabled(false)
                    inappNotificationContainer.slide(SlideDirection.TOP_OUT, SlideType.HIDE, 150L)
                    // The next notification is requested as the slide-out starts, not when it
                    // ends.
                    viewModel.showNextNotification()
                }
            }
            hideRunnable = hide
            root.postDelayed(hide, delay * DateUtils.SECOND_IN_MILLIS)
        } else {
            viewModel.showNextNotification()
        }
    }

    /**
     * Used on pause and after a swipe. It drops any running animation, hides the container without
     * animation, and cancels the auto-hide.
     */
    private fun forceHideNotification() {
        with(binding) {
            inappNotificationContainer.clearAnimation()
            inappNotificationContainer.setVisibility(false)
            root.setInterceptHorizontalScrollEnabled(false)
            cancelHideNotificationAfterDelay()
        }
    }

    fun onScrollRight(translationX: Float) {
        with(binding) {
            needCompleteAnimation = true
            if (!notificationHidden) {
                inappNotificationContainer.translationX = translationX
                direction = AnimationUtils.Direction.RIGHT
            }
        }
    }

    fun onScrollLeft(translationX: Float) {
        with(binding) {
            needCompleteAnimation = true
            if (!notificationHidden) {
                // The handler passes a positive distance for left drags; negating it moves the
                // view left, which onSwipeLeft then checks as a negative translation.
                inappNotificationContainer.translationX = -translationX
                direction = AnimationUtils.Direction.LEFT
            }
        }
    }

    fun onSwipeRight() {
        with(binding) {
            needCompleteAnimation = false
            // Fades out only if the view was actually pulled right; a fling against the drag
            // direction leaves it in place.
            if (inappNotificationContainer.translationX > 0) {
                AnimationUtils.slideAndFadeOut(inappNotificationContainer, direction) { dismissAfterSwipeRight() }
                notificationHidden = true
            }
        }
    }

    private fun dismissAfterSwipeRight() {
        forceHideNotification()
        viewModel.showNextNotification()
    }

    fun onSwipeLeft() {
        with(binding) {
            needCompleteAnimation = false
            if (inappNotificationContainer.translationX < 0) {
                AnimationUtils.slideAndFadeOut(inappNotificationContainer, direction) { dismissAfterSwipeLeft() }
                notificationHidden = true
            }
        }
    }

    private fun dismissAfterSwipeLeft() {
        forceHideNotification()
        viewModel.showNextNotification()
    }

    private fun onTouchFinish(params: InAppNotificationParams) {
        with(binding) {
            if (needCompleteAnimation) {
                needCompleteAnimation = false
                // Dragged far enough: dismiss, otherwise snap back and restart the hide timer
                if (Math.abs(inappNotificationContainer.translationX) >= inappNotificationContainer.width / 5) {
                    AnimationUtils.slideAndFadeOut(inappNotificationContainer, direction) { finishTouchAnimation() }
                    notificationHidden = true
                } else {
                    // Snapping back restarts the full showDuration timer, because the old timer is
                    // cancelled first.
                    inappNotificationContainer.translationX = 0f
                    cancelHideNotificationAfterDelay()
                    hideNotificationAfterDelayIfNeed(params.showDuration)
                }
            }
        }
    }

    /**
     * Unlike the swipe paths, this does not call forceHideNotification; it relies on the next
     * render to reset the container's offset and alpha.
     */
    private fun finishTouchAnimation() {
        viewModel.showNextNotification()
    }
}
