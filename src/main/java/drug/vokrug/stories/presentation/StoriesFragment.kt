/*
 * Shows one story as a sequence of slides driven by StoriesProgressView. onViewCreated wires up
 * the touch areas, the close button, back handling and swipe-to-dismiss. onStart subscribes to the
 * view model's settings and slide-state streams, applies both on the UI scheduler, and then
 * requests the story. The progress view reports slide changes through StoriesListener, and the
 * fragment forwards them to the view model. Every exit path finishes the host activity.
 */
package drug.vokrug.stories.presentation

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.stories.R
import drug.vokrug.stories.databinding.FragmentStoriesBinding
import drug.vokrug.stories.presentation.storiesview.OnStoriesTouchListener
import drug.vokrug.stories.presentation.storiesview.StoriesProgressView
import drug.vokrug.uikit.swipetodismiss.DragDirection
import drug.vokrug.uikit.swipetodismiss.OnDragDismissedListener
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.getNavBarHeight
import java.io.File

class StoriesFragment :
        DaggerBaseFragment<IStoriesViewModel>(R.layout.fragment_stories),
        StoriesProgressView.StoriesListener, OnDragDismissedListener {

    private val binding: FragmentStoriesBinding by viewBinding(FragmentStoriesBinding::bind)

    /**
     * Each settings emission resets the progress view. The slide count and per-slide duration are
     * set before startStories begins from firstSlideIndex. canBeClosed toggles both the close
     * button and dragging.
     */
    fun updateStorySettings(setting: StorySettings) {
        with(binding) {
            swipeToDismiss.isDragEnabled = setting.canBeClosed
            closeButton.isVisible = setting.canBeClosed
            storiesProgressView.setSlideCount(setting.slideCount)
            storiesProgressView.setStoryDuration(setting.durationOneSlide)
            storiesProgressView.startStories(setting.firstSlideIndex)
        }
    }

    /**
     * Applies one slide's state. The link text, colours and image path change only when non-null,
     * so a null keeps the previous slide's value. Colours are strings for Color.parseColor, such
     * as #FF0000.
     */
    fun updateStorySlideViewState(viewState: StoriesViewState) {
        with(binding) {
            linkButton.isVisible = viewState.linkButtonVisibility
            viewState.linkButtonText?.let { linkButtonText.setText(it) }
            viewState.linkButtonTextColor?.let { linkButtonText.setTextColor(Color.parseColor(it)) }
            viewState.linkButtonColor?.let {
                linkButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
            }
            storiesImage.isVisible = viewState.imageVisibility
            viewState.imagePath?.let {
                val file = File(viewState.imagePath)
                file.exists()
                // A missing file is reported to CrashCollector, but the URI is set regardless.
                if (!file.exists()) CrashCollector.logException(
                    IllegalStateException("black screen stories, file ${file.absolutePath} do not exist")
                )
                storiesImage.setImageURI(
                    it.toUri()
                )
            }
            descriptionText.setText(viewState.text)
            // The listener is replaced on every emission, so a tap opens the latest slide's link
            // and then finishes the activity.
            linkButton.setOnClickListener {
                viewModel.openLink(requireActivity(), viewState.link)
                requireActivity().finish()
            }
            storiesBackground.isVisible = viewState.bgVisibility
        }
    }

    override fun onComplete() {
        requireActivity().finish()
    }

    override fun onDismissed(dragDirection: DragDirection) {
        requireActivity().finish()
    }

    /**
     * isSkipStart from the progress view is passed on unchanged as nextSlide's isSkipped.
     */
    override fun onNext(isSkipStart: Boolean) {
        viewModel.nextSlide(isSkipStart)
    }

    override fun onPrev() {
        viewModel.previousSlide()
    }

    override fun onStart() {
        super.onStart()
        viewModel.storySettingsFlow
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe(this::updateStorySettings, ::handleThrowable)
                .storeToComposite(onStartSubscription)

        viewModel.slideStoryViewStateFlow
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe(this::updateStorySlideViewState, ::handleThrowable)
                .storeToComposite(onStartSubscription)

        // Requested only after both subscriptions exist, so whatever showStory produces has
        // subscribers to reach.
        viewModel.showStory()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            controlsContainer.increaseMarginTopOnStatusHeight()
            // Back finishes the activity directly, unlike the close button, which calls closeStory
            // first.
            requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

            // Shared by both touch areas: pressTime holds the wall-clock time of the last down or
            // move, and eventTime holds that event's timestamp for the delayed check.
            var pressTime = 0L
            var eventTime = 0L
            val touchListener = object : OnStoriesTouchListener(requireActivity()) {
                override fun onClick(view: View) {
                    when (view) {
                        // A tap on the skip area advances and a tap on the reverse area goes back;
                        // the progress view then answers through onNext or onPrev.
                        skip -> storiesProgressView.skip()
                        reverse -> storiesProgressView.reverse()
                    }
                }

                override fun onTouchView(view: View, event: MotionEvent): Boolean {
                    super.onTouchView(view, event)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            pressTime = System.currentTimeMillis()
                            eventTime = event.eventTime
                            storiesProgressView.pause()
                            // Track a pause only if no newer touch event arrived during the delay
                            storiesProgressView.postDelayed({
                                if (eventTime == event.eventTime) {
                                    viewModel.trackPauseSlide()
                                }
                            }, PRESS_TIME_LIMIT)
                            return false
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            storiesProgressView.resume()
                            // Gesture length comes from event timestamps. For example, downTime
                            // 1000 and eventTime 1600 give 600 ms, which is over the 500 ms limit,
                            // so a resume is tracked.
                            if (event.eventTime - event.downTime > PRESS_TIME_LIMIT) {
                                viewModel.trackResumeSlide()
                            }
                            // True when more than PRESS_TIME_LIMIT passed since the last down or
                            // move. For example, a down at 2000 and an up at 2300 give 300, so the
                            // result is false.
                            return PRESS_TIME_LIMIT < System.currentTimeMillis() - pressTime
                        }
                    }
                    return false
                }
            }
            skip.setOnTouchListener(touchListener)
            reverse.setOnTouchListener(touchListener)

            storiesProgressView.setStoriesListener(this@StoriesFragment)

            closeButton.setOnClickListener {
                viewModel.closeStory(requireActivity())
                requireActivity().finish()
            }
            swipeToDismiss.setOnDragDismissedListener(this@StoriesFragment)
            val params = (linkButton.layoutParams as ConstraintLayout.LayoutParams)
            // The activity lays content behind the navigation bar, so the link button's bottom
            // margin grows by the bar's height, for example from 16 px to 64 px with a 48 px bar.
            params.bottomMargin += getNavBarHeight(requireActivity())
            linkButton.layoutParams = params
        }
    }

    companion object {
        /**
         * Threshold in milliseconds that separates a tap from a hold, both for tracking and for
         * onTouchView's result.
         */
        private const val PRESS_TIME_LIMIT = 500L
    }
}
