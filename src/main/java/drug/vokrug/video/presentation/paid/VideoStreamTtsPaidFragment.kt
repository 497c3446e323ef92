/*
 * Shows a paid text-to-speech message as an overlay on a video stream, then hides it again, driven
 * by a state stream from the view model. onViewCreated hides the fragment at once and wires taps
 * and touches to the view model and to the marquee animator. From onStart, each emitted state goes
 * to updateTtsPaidViewState on the UI thread. That method picks showTts or hideTts by comparing
 * the state's isTtsShown with the fragment's own hidden flag. Both methods report to the view
 * model whether the message is showing.
 */
package drug.vokrug.video.presentation.paid

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.getScrollingTextObjectAnimator
import drug.vokrug.uikit.scrollToLeftIfNeed
import drug.vokrug.uikit.visibleScaleAndBounceAnimate
import drug.vokrug.uikit.visibleScaleAndFadeAnimate
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamTtsPaidFragmentBinding
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import javax.inject.Inject

class VideoStreamTtsPaidFragment : DaggerBaseFragment<IVideoStreamTtsPaidFragmentViewModel>(R.layout.video_stream_tts_paid_fragment) {

    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator

    /**
     * Lazy, so the animator is built from the bound view only on first use. This one instance is
     * cancelled, paused, resumed and passed to scrollToLeftIfNeed, so all of them act on the same
     * animation.
     */
    private val textScrollAnimator by lazy { binding.messageText.getScrollingTextObjectAnimator(MARQUEE_DURATION) }

    private val binding by viewBinding(VideoStreamTtsPaidFragmentBinding::bind)

    companion object {

        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        const val MARQUEE_DURATION = 4000L
        const val MARQUE_START_DELAY = 500L

        const val TAG = "VideoStreamTTSPaidFragment"

        // Stores the stream id and streamer flag in the arguments under the BUNDLE_ keys.
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamTtsPaidFragment {
            val fragment = VideoStreamTtsPaidFragment()
            fragment.arguments = Bundle().apply {
                putLong(BUNDLE_STREAM_ID, streamId)
                putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
            }
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Work is subscribed on IO but observed on UI, because the handler touches views.
        onStartSubscription.add(
            viewModel.getTtsPaidStateFlow()
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(this::updateTtsPaidViewState)
        )
    }

    /**
     * Each animation starts from the end callback of the previous one: avatar bounce, then avatar
     * load and info fade-in, then the countdown animation plays.
     */
    private fun showTts(viewState: TtsPaidViewState) = with(binding) {
        viewModel.setTtsAnimationIsShowing(true)
        parentFragmentManager.beginTransaction().show(this@VideoStreamTtsPaidFragment).commitAllowingStateLoss()
        messageText.text = viewState.text
        avatar.visibleScaleAndBounceAnimate(0, 1.25f, 300L, AccelerateInterpolator()) {
            // A null photo id is passed as 0L.
            avatar.showUserAvatar(viewState.nick.toString(), viewState.userPhotoId ?: 0L, null, viewState.vipLevel.getVipUserFrame(), true, false, ShapeProvider.CIRCLE, AvatarSize.Small)
            infoWrapper.visibleScaleAndFadeAnimate(0, 0f, 0f, 0L, 0f, 0f) {
                ttsCountdownAnim.playAnimation()
            }
        }
        avatarStroke.visibleScaleAndBounceAnimate(0, 1.25f, 300L, AccelerateInterpolator())
        userInfo.setUser(
            userName = viewState.nick,
            userAge = viewState.userAge,
            userSex = viewState.userSex,
            vipLevel = viewState.vipLevel,
            nameColor = viewState.colorNick,
            isUsual = viewState.isUsual,
            isOfficialCheck = viewState.isOfficialCheck
        )
        diamondAmountText.text = viewState.diamondAmount
    }

    private fun hideTts() = with(binding){
        viewModel.setTtsAnimationIsShowing(false)
        // Without this guard, a second hide request would replay the exit animations. The hide
        // transaction is committed only after both chained animations end, so isHidden stays false
        // while they run.
        if (!isHidden) {
            avatar.visibleScaleAndBounceAnimate(4, 1.4f, 300L, AccelerateInterpolator()) {
                infoWrapper.visibleScaleAndFadeAnimate(4, 0f, 0f, 0L, 0f, 0f) {
                    // Resets the text offset and scroll so the next message starts from the left.
                    messageText.x = 0f
                    scrollView.scrollTo(0, 0)
                    parentFragmentManager.beginTransaction().hide(this@VideoStreamTtsPaidFragment).commitAllowingStateLoss()
                }
            }
            avatarStroke.visibleScaleAndBounceAnimate(4, 1.4f, 300L, AccelerateInterpolator())
        }
    }

    /**
     * Show runs only when hidden and hide only when visible. A repeated state with the same
     * isTtsShown only updates the marquee and visibilities. For example, isTtsShown=true while
     * already visible skips showTts. Before a new show, the old marquee is cancelled so it does
     * not keep running over the new text.
     */
    fun updateTtsPaidViewState(viewState: TtsPaidViewState) = with(binding) {
        ttsCountdownAnim.visibility = viewState.countdownTimerVisibility
        if (viewState.isTtsShown && isHidden) {
            textScrollAnimator.cancel()
            showTts(viewState)
        }
        if (!viewState.isTtsShown && !isHidden) hideTts()
        if (viewState.isMarqueeStart) messageText.scrollToLeftIfNeed(MARQUEE_DURATION, true, textScrollAnimator, MARQUE_START_DELAY)
        // Set again after showTts or hideTts have run.
        ttsCountdownAnim.visibility = viewState.countdownTimerVisibility
        ttsPlayingAnim.visibility = viewState.playSoundAnimationVisibility
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting hidden is what lets the first state with isTtsShown=true pass the isHidden
        // check and call showTts.
        if (!isHidden) {
            parentFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
        }
        with(binding) {
            root.setOnClickListener { viewModel.onClickTts() }
            // Down or move pauses a running marquee. Up extends the TTS duration and resumes it.
            // Cancel resumes without extending.
            scrollView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_DOWN -> {
                        if (textScrollAnimator.isRunning) textScrollAnimator.pause()
                    }
                    MotionEvent.ACTION_UP -> {
                        viewModel.increaseTtsDuration()
                        if (textScrollAnimator.isPaused) textScrollAnimator.resume()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        if (textScrollAnimator.isPaused) textScrollAnimator.resume()
                    }
                    else -> {
                    }
                }
                // Returning false leaves the scroll view to handle the touch as usual.
                return@setOnTouchListener false
            }
            avatar.setOnClickListener { viewModel.showProfile() }
        }
    }
}
