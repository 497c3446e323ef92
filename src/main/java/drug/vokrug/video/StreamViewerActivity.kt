/*
 * Runs the viewer's side of a live video stream. onCreate injects the dependencies, reads the
 * stream id from the intent and adds the chat, gift, rating, goal and viewer fragments on first
 * creation. It then sets up the header, status view and action panel from the first StreamInfo
 * that the use cases emit. onStart joins the stream and sends a watching signal every five
 * seconds. Once the viewing state becomes RUNNING and an auth token exists, it creates the video
 * fragment, whose RTC events drive the status view, the reconnect count and the watch-time
 * statistics. Gestures, back presses and the chat button switch the controls between shown and
 * hidden, tracked by controlsHidden and blocked while the measured keyboard is open.
 */
package drug.vokrug.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.deeplink.domain.DeeplinkStorageRepository
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityStreamViewingBinding
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.gift.StreamShowGiftsBadge
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.login.ILoginService
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.runOnIo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.AnimationUtils.animateViewVisibility
import drug.vokrug.uikit.AnimationUtils.slideAndFadeIn
import drug.vokrug.uikit.AnimationUtils.slideAndFadeOut
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.StreamActionItemView
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.getCutOutHeight
import drug.vokrug.uikit.getNavBarHeight
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.views
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.payments.impl.Billing
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.video.domain.StreamGiftsNoUiConfig
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.domain.subscribe.IStreamSubscribeStateUseCase
import drug.vokrug.video.presentation.VideoStreamViewingFragment
import drug.vokrug.video.presentation.chat.StreamChatFragment
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment
import drug.vokrug.video.presentation.paid.InstantGiftFragment
import drug.vokrug.video.presentation.paid.SendGiftBadgeFragment
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment
import drug.vokrug.video.presentation.score.ScoreViewersContainerFragment
import drug.vokrug.video.presentation.streaming.compose.StreamAreaGiftViewStateAssembler
import drug.vokrug.video.presentation.streaming.compose.StreamAreaGiftsWidget
import drug.vokrug.video.presentation.streaming.compose.StreamHeader
import drug.vokrug.video.presentation.streaming.compose.StreamHeaderViewState
import drug.vokrug.video.presentation.views.LikesAnimationDrawable
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment
import drug.vokrug.videostreams.IStreamBlockedUseCase
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamBlockedEventState
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.firstStreamerId
import kotlinx.collections.immutable.persistentListOf
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

class StreamViewerActivity : UpdateableActivity(), View.OnClickListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Inflated on first access with no locking, which is enough because the activity reaches it
     * only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityStreamViewingBinding.inflate(layoutInflater) }
    @Inject lateinit var videoStreamNavigator: IVideoStreamNavigator
    @Inject lateinit var videoStreamGiftsNavigator: IVideoStreamGiftsNavigator
    @Inject lateinit var commonNavigator: ICommonNavigator
    @Inject lateinit var userUseCases: IUserUseCases
    @Inject lateinit var streamBlockedUseCase: IStreamBlockedUseCase
    @Inject lateinit var streamUseCases: IVideoStreamUseCases
    @Inject lateinit var streamingGoalsUseCases: IStreamingGoalsUseCases
    @Inject lateinit var imageUseCases: IImageUseCases
    @Inject lateinit var textUseCases: ITextUseCases
    @Inject lateinit var loginService: ILoginService
    @Inject lateinit var streamRatingUseCases: IStreamRatingUseCases
    @Inject lateinit var subscribeStateUseCase: IStreamSubscribeStateUseCase
    @Inject lateinit var streamAreaGiftViewStateAssembler: StreamAreaGiftViewStateAssembler
    @Inject lateinit var billingNavigator: IBillingNavigator
    @Inject lateinit var deeplinkUseCases: IDeepLinkUseCases
    @Inject lateinit var deeplinkStorageRepository: DeeplinkStorageRepository
    @Inject lateinit var streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase
    @Inject lateinit var streamRepository: IVideoStreamRepository
    @Inject lateinit var interstitialAdUseCases: IInterstitialAdsUseCases
    @Inject lateinit var dropRateUsDelegate: StreamDropRateUsDelegate
    @Inject lateinit var configUseCases: IConfigUseCases
    @Inject lateinit var richTextInteractor: IRichTextInteractor
    @Inject lateinit var billing: Billing

    /**
     * The backing field is never assigned here, so each read falls back to looking the fragment up
     * by the tag given in addStreamFragments. That lookup also finds the instance the fragment
     * manager restores after recreation.
     */
    private var streamMessagePanelFragment: StreamMessagePanelFragment? = null
        get() = field ?: supportFragmentManager.findFragmentByTag("StreamMessagePanelFragment") as StreamMessagePanelFragment?
    private var streamId: Long = 0
    /**
     * Zero means no channel has been joined yet; trackStopTime skips reporting until
     * trackStartTime has set a real timestamp.
     */
    private var startTime: Long = 0
    /**
     * Starts as true, so a tap on the chat button before the first hoster info arrives shows the
     * ban toast instead of opening the message panel.
     */
    private var commentBlocked = true
    /**
     * Read once when the activity object is built; a null user leaves likes unsent and the
     * connection config with user id 0 and an empty nick.
     */
    private val currentUser: CurrentUserInfo? = Components.getCurrentUser()
    /**
     * Parsed once at construction. When it is null, showViewerFragment never connects and the
     * reconnect limit stays at DEFAULT_RECONNECT_LIMIT.
     */
    private val config: StreamingConfig? = Config.VIDEO_STREAM.objectFromJson(StreamingConfig::class.java)
    /**
     * Lazy because configUseCases is a lateinit that is injected only in onCreate; reading it
     * during construction would throw.
     */
    private val giftsInNoUiModeConfig: StreamGiftsNoUiConfig by lazy {
        configUseCases.getSafeJson(Config.STREAM_GIFTS_NO_UI, StreamGiftsNoUiConfig::class.java)
    }
    /**
     * Counts DISCONNECT events since the last JOIN_CHANNEL, which resets it to zero.
     */
    private var reconnectCounter = 0
    /**
     * Falls back to the fragment in the streaming container, so a restored viewer fragment still
     * blocks showViewerFragment from adding a second one.
     */
    private var videoStreamViewingFragment: VideoStreamViewingFragment? = null
        get() = field ?: supportFragmentManager.findFragmentById(drug.vokrug.R.id.streaming_container) as VideoStreamViewingFragment?
    private var streamFinishedShown = false
    /**
     * Replaced in onCreate by the config's reconnectCount when one is present.
     */
    private var maxReconnectCount = DEFAULT_RECONNECT_LIMIT
    /**
     * Written only by onGlobalLayout; while true, swipes and drags leave the controls where they
     * are.
     */
    private var keyboardOpened = false
    private var navBarHeight = 0
    /**
     * True while the header and the other area controls are slid out. Swipes, drags, the
     * completion animation, showControls and hideControls all read or write it, so they must agree
     * on its value.
     */
    private var controlsHidden = false
    /**
     * Measured once the window is attached and added back in the keyboard height calculation.
     */
    private var cutOutHeight = 0
    /**
     * Set by every drag step and cleared by a swipe or by the completion itself, so a finished
     * swipe does not also trigger the snap-back logic when the touch ends.
     */
    private var needCompleteAnimation = false
    private var likesAnimationDrawable: LikesAnimationDrawable? = null
    /**
     * Opens the viewers sheet; onStart throttles it so only the first emission in each 800 ms
     * window is handled.
     */
    private val showViewersStream = PublishProcessor.create<Unit>()
    private lateinit var navigationCommandProvider: INavigationCommandProvider
    /**
     * Enabled from the start, so it replaces the default back behaviour while the activity is
     * started. With the message panel gone, back closes the stream; with the panel open, back only
     * closes the input and brings the controls back.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.messagePanel.visibility == View.GONE) {
                    closeStream("back_button")
                } else {
                    showControls()
                    binding.contentRoot.setInterceptHorizontalScrollEnabled(true)
                }
            }
        }

    /**
     * getDrawingRect gives the view's bounds in its own coordinates, so they are shifted by the
     * view's position on screen. Only then can they be compared with the raw screen coordinates of
     * a touch.
     */
    private fun isPointInsideViewBounds(
        view: View,
        touchPoint: Point
    ): Boolean {
        val outRect = Rect()
        view.getDrawingRect(outRect)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        return outRect.contains(touchPoint.x, touchPoint.y)
    }

    /**
     * While the message panel is open, a touch outside it is consumed rather than passed to the
     * views below. The first tap outside therefore only dismisses the input and restores the
     * controls and the horizontal scroll interception.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (binding.messagePanel.visibility != View.VISIBLE) {
            return super.dispatchTouchEvent(ev)
        }
        // rawX and rawY are screen coordinates, matching the getLocationOnScreen offset used in
        // isPointInsideViewBounds.
        val touchPoint = Point(ev.rawX.roundToInt(), ev.rawY.roundToInt())
        if (isPointInsideViewBounds(binding.messagePanel, touchPoint)) {
            return super.dispatchTouchEvent(ev)
        }
        streamMessagePanelFragment?.unfocus()
        showControls()
        binding.contentRoot.setInterceptHorizontalScrollEnabled(true)
        // Returning true swallows the whole touch, so views under the tap do not also react to it.
        return true
    }

    /**
     * Reports the close reason and the tap source, tells the use cases the viewer is leaving and
     * stops the video controller before finishing. The stream is left even if the fragment is
     * absent, because the controller call is null-safe.
     */
    private fun closeStream(backPressStatisticPrefix: String) {
        val streamIdString = streamId.toString()
        UnifyStatistics.clientStreamCloseReason(streamIdString, "view", "user_tap_close")
        UnifyStatistics.clientTapCloseStream(streamIdString, backPressStatisticPrefix)
        streamUseCases.manageStreamViewing(ManageStreamViewingAction.LEAVE)
        videoStreamViewingFragment?.stopController()
        finish()
    }

    /**
     * The cutout height depends on window insets, so it is read here rather than in onCreate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cutOutHeight = getCutOutHeight(this)
    }

    /**
     * Only the chat and share buttons have branches here; clicks from other views that register
     * this listener do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            drug.vokrug.R.id.chat -> {
                // The chat tap statistic is sent asynchronously after the stream info arrives, and
                // it is sent even when comments are blocked.
                withStreamInfo(streamId) { streamInfo ->
                    val streamKind = if (streamInfo.type == StreamingTypes.PRIVATE.value) "private" else "public"
                    UnifyStatistics.clientTapStreamChat(streamId.toString(), streamKind)
                }
                if (!commentBlocked) {
                    // Stops the content root from turning horizontal drags into control swipes
                    // while the user types; back, an outside tap and showControls paths turn it on
                    // again.
                    binding.contentRoot.setInterceptHorizontalScrollEnabled(false)
                    hideControls()
                    binding.messagePanel.visibility = View.VISIBLE
                    streamMessagePanelFragment?.focus()
                    // Moves the chat wrapper's top to just below the viewers score container while
                    // typing; showControls attaches it back under the TTS wrapper.
                    ConstraintSet().apply {
                        clone(binding.areaControls)
                        connect(drug.vokrug.R.id.chat_wrapper, ConstraintSet.TOP,
                            drug.vokrug.R.id.score_viewers_container, ConstraintSet.BOTTOM)
                        applyTo(binding.areaControls)
                    }
                } else {
                    DialogBuilder.showToastLong("streaming_ban_comment_info")
                }
            }
            drug.vokrug.R.id.share -> {
                videoStreamNavigator.share(supportFragmentManager, streamId, "on_stream_action")
            }
        }
    }

    /**
     * Injection has to happen before super.onCreate, because restored fragments may already expect
     * injected state. The ordering is kept inside the let block.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Null when no user UI component exists, for example with no logged-in user. In that case
        // nothing is injected and the activity bails out.
        val injected = Components.getUserUiComponent()?.let {
            it.inject(this)
            super.onCreate(savedInstanceState)
            true
        }
        if (injected == null) {
            try {
                // super.onCreate must still be called before returning, or Android throws. Passing
                // null skips restoring saved fragments that would need the missing dependencies.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            return
        }
        // The navigation command provider is shared through a ViewModel, so fragments of this
        // activity can post NavigationCommand.To values that onStart routes to
        // onNavigationDirections.
        navigationCommandProvider = ViewModelProvider(this).get(CommandNavigatorViewModel::class.java)
        // Defaults to -1 when the extra is missing. withStreamInfo and withStreamAuth skip only an
        // id of 0, so -1 still reaches the use cases.
        streamId = intent.getLongExtra(BUNDLE_STREAM_ID, -1)
        streamUseCases.setStreamViewingInfo(
            StreamViewingInfo(streamId, StreamViewingInfo.StreamViewingState.NEED_INIT)
        )

        // When a preview URL is passed, the status view shows that image instead of the streamer's
        // avatar and nick, both here and in the streamer observer in onStart.
        var streamPreviewUrl: String? = null
        if (intent.hasExtra(BUNDLE_STREAM_PREVIEW_URL)) {
            streamPreviewUrl = intent.getStringExtra(BUNDLE_STREAM_PREVIEW_URL)
        }

        setContentView(binding.root)
        binding.root.keepScreenOn = true

        binding.header.increaseMarginTopOnStatusHeight()
        // On recreation the fragment manager restores the fragments by itself; adding them again
        // would create duplicates in the same containers.
        if (savedInstanceState == null) {
            withStreamInfo(streamId) { streamInfo ->
                addStreamFragments(streamInfo)
            }
        }
        binding.streamingState.setImageProviders(streamUseCases.getStreamPicasso(), imageUseCases)
        // A missing config or a null reconnectCount both fall back to the default limit of five.
        maxReconnectCount = config?.reconnectCount ?: DEFAULT_RECONNECT_LIMIT
        // Horizontal swipes and drags slide the stream controls in and out
        with(binding.contentRoot) {
            setupGestureHandlers(
                onSwipeLeft = { showControlsOnSwipe() },
                onSwipeRight = { hideControlsOnSwipe() },
                onScrollLeft = { distance -> dragControlsIn(distance) },
                onScrollRight = { distance -> dragControlsOut(distance) },
                onTouchFinish = { completeControlsAnimation() }
            )
        }
        // Every layout pass re-measures the visible frame to update keyboardOpened; onDestroy
        // removes this listener again.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Each withStreamInfo call opens its own one-shot subscription, so the three setup blocks
        // in onCreate run independently, in whatever order their emissions arrive.
        withStreamInfo(streamId) { setupStreamViews(streamPreviewUrl, it) }
        streamUseCases.requestGifts()
        navBarHeight = getNavBarHeight(this)
        // Pads the message panel by the bottom system window inset so its input stays above the
        // keyboard or navigation bar, and returns the insets unconsumed.
        binding.messagePanel.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
            insets
        }
        Components.getNotificationsAppScopeUseCases().removeNotifications(NotificationTypes.VIDEO_STREAM)
        dropRateUsDelegate.handleDropRateUsOnRestriction(streamId).storeToComposite(onCreateSubscriptions)
        binding.hideBaseActions()

        withStreamInfo(streamId) {
            setupActionsPanel(it)
        }
        // Starts the header's subscribe button as expandable; hideControls turns this off and
        // showControls turns it back on.
        subscribeStateUseCase.setCanExpand(true)
        // Registered with this activity as lifecycle owner, so the dispatcher uses the callback
        // only while the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * One transaction adds every overlay fragment; the chat, goal and viewers fragments need the
     * first streamer id from StreamInfo. Tags let later code find fragments by name, as the
     * message panel getter does.
     */
    private fun addStreamFragments(streamInfo: StreamInfo) {
        supportFragmentManager.beginTransaction()
            .add(drug.vokrug.R.id.chat_fragment,
                StreamChatFragment.create(streamId, streamInfo.firstStreamerId), "StreamChatFragment")
            .add(drug.vokrug.R.id.tts, VideoStreamTtsPaidFragment.create(streamId, false))
            .add(drug.vokrug.R.id.diamond_paid, VideoStreamDiamondPaidFragment.create(streamId, false))
            .add(drug.vokrug.R.id.rating, BestFansRatingFragment.create(streamId, false))
            .add(drug.vokrug.R.id.exclusive, ExclusiveGiftFragment.create(streamId), "VideoStreamExclusiveGiftFragment")
            .add(drug.vokrug.R.id.send_gift_badge, SendGiftBadgeFragment.create(streamId), "SendGiftBadgeFragment")
            .add(drug.vokrug.R.id.instant, InstantGiftFragment.create(streamId), "InstantGiftFragment")
            .add(R.id.message_panel, StreamMessagePanelFragment.create(streamId), "StreamMessagePanelFragment")
            .add(drug.vokrug.R.id.stream_goal_fragment,
                StreamGoalWidgetFragment.create(streamInfo.firstStreamerId, streamId), "StreamGoalWidgetFragment")
            .add(drug.vokrug.R.id.stream_goal_completed_animation,
                StreamGoalCompletedAnimationFragment.create(streamId), "StreamGoalCompletedAnimationFragment")
            .add(drug.vokrug.R.id.paid, StreamAnimationsQueueFragment.create(streamId, false),
                "StreamAnimationsQueueFragment")
            .add(drug.vokrug.R.id.score_viewers_fragment,
                ScoreViewersContainerFragment.create(streamInfo.firstStreamerId, streamId),
                "ScoreViewersContainerFragment")
            .commit()
    }

    /**
     * Sets up the status view, chat button, header, like counter and like clicks, registers the
     * deep link and reacts to relogin. The streamer comes from the local user storage, which may
     * hold nothing yet; in that case the header is not set and no deep link is stored.
     */
    private fun setupStreamViews(streamPreviewUrl: String?, streamInfo: StreamInfo) {
        val user = Components.getUserStorageComponent()?.getUser(streamInfo.firstStreamerId)
        binding.streamingState.setOnClickListener(this)
        // Without a preview, a missing cached user yields photo id 0 and the nick "...", until the
        // observer in onStart fills in the loaded user.
        if (streamPreviewUrl == null) {
            binding.streamingState.setUserInfo(user?.photoId ?: 0L, user?.nick ?: "...")
        } else {
            binding.streamingState.loadPreview(streamPreviewUrl)
        }
        binding.streamingState.setSpectatorMode(true)
        binding.streamingState.setState(StreamStatesView.StreamStates.CONNECTING_TO_STREAM)
        binding.chat.setOnClickListener(this)
        binding.chat.text = L10n.localize("stream_comment")
        // The Compose header subscribes to the flow built in getStreamHeaderViewState, which
        // combines the button expansion state with changes to this user.
        if (user != null) {
            binding.header.setContent {
                StreamHeader(getStreamHeaderViewState(user, streamInfo.type == StreamingTypes.PRIVATE.value))
            }
        }
        binding.like.setText(textUseCases.getCountText(0L))
        // Kept in a field so the likes subscription in onStart can animate newly arrived likes on
        // it.
        likesAnimationDrawable = LikesAnimationDrawable(resources)
        binding.likesAnimation.setImageDrawable(likesAnimationDrawable)
        binding.likesAnimation.setOnClickListener(this)
        // Must run after the setOnClickListener(this) call above, because it replaces the likes
        // animation's click listener with the like handler.
        observeLikeClicks()
        // Marks this stream's deep link as the active one, but only when the streamer's user
        // record was found.
        if (user != null) {
            val videoStreamDeepLink = deeplinkUseCases.getVideoStreamDeepLink(streamId, user.id)
            deeplinkStorageRepository.setActiveDeeplink(videoStreamDeepLink)
        }
        // On relogin the use cases are asked to resubscribe to the stream. The onStart
        // subscription to the same state also reconnects the video, so one relogin triggers both.
        loginService.loginState
            .filter { it == ILoginService.LoginState.RELOGIN }
            .subscribeOnIO()
            .subscribeWithLogError {
                streamUseCases.manageStreamViewing(ManageStreamViewingAction.RELOGIN_SUBSCRIBE)
            }
            .let { onCreateSubscriptions.add(it) }
    }

    /**
     * Builds the action panel for the first streamer's sex. Like actions come from a flow observed
     * on the UI thread, and the gifts widget is drawn in Compose.
     */
    private fun setupActionsPanel(streamInfo: StreamInfo) {
        val sex = userUseCases.getSharedUser(streamInfo.firstStreamerId).sex
        streamUseCases.getActionsFlow(sex)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { binding.setupLikeAction(it) }
            .storeToComposite(onCreateSubscriptions)
        // remember keyed on sex keeps the same view state flow across recompositions.
        // subscribeAsState starts from an empty list until the assembler emits. Gift taps route to
        // sendActionGift and the general gift button to sendGift.
        binding.streamAreaGiftsWidget.setContent {
            StreamAreaGiftsWidget(
                remember(sex) { streamAreaGiftViewStateAssembler.getStreamAreaGiftItemViewState(sex) }
                    .subscribeAsState(persistentListOf()).value,
                ::sendActionGift,
                ::sendGift
            )
        }
    }

    /**
     * A left swipe shows the controls only when the header is still shifted right, i.e. the
     * controls are at least partly off screen, and the keyboard is closed.
     */
    private fun showControlsOnSwipe() {
        needCompleteAnimation = false
        // A header translation of 0 means the controls are already in place, so the swipe is
        // ignored.
        if (!keyboardOpened && binding.header.translationX > 0f) {
            animateAreaControls(true)
            binding.bgStreamChat.animateViewVisibility(View.VISIBLE)
            binding.bgStreamHeader.animateViewVisibility(View.VISIBLE)
            controlsHidden = false
        }
    }

    /**
     * A right swipe hides the controls unless the header already sits one full width to the right.
     * Background fades start from the current alpha so a half-done drag does not jump.
     */
    private fun hideControlsOnSwipe() {
        needCompleteAnimation = false
        if (!keyboardOpened && binding.header.translationX != binding.header.width.toFloat()) {
            animateAreaControls(false)
            binding.bgStreamChat.animateViewVisibility(View.INVISIBLE, alpha = binding.bgStreamChat.alpha)
            binding.bgStreamHeader.animateViewVisibility(View.INVISIBLE, alpha = binding.bgStreamHeader.alpha)
            controlsHidden = true
        }
    }

    /**
     * Called repeatedly during a leftward drag while the controls are hidden. Each control is slid
     * back in by the dragged distance and becomes more opaque in proportion.
     */
    private fun dragControlsIn(distance: Float) {
        needCompleteAnimation = true
        if (!keyboardOpened && controlsHidden) {
            // Header width is the full slide distance; the other area controls move by the same
            // amount.
            val width = binding.header.width
            val translation = width - distance
            // width is an Int and distance a Float, so the division is in floating point. With
            // width 1000 and distance 250, translation is 750 and alpha is 1 - 750/1000 = 0.25.
            val controlsAlpha = 1 - (width - distance) / width
            getAreaControlsViews().forEach {
                it.translationX = translation
                it.alpha = controlsAlpha
            }
            // Backgrounds never get more opaque than 0.24
            val backgroundAlpha = if (binding.bgStreamChat.alpha < 0.24f) {
                1 - (width - distance) / width * 10
            } else {
                0.24f
            }
            // Both backgrounds share one alpha so the chat and header backdrops fade together.
            binding.bgStreamChat.alpha = backgroundAlpha
            binding.bgStreamHeader.alpha = backgroundAlpha
        }
    }

    /**
     * Called repeatedly during a rightward drag while the controls are shown. The controls follow
     * the finger and fade with the distance; with width 1000 and distance 250 they sit at 250 px
     * with alpha 0.75.
     */
    private fun dragControlsOut(distance: Float) {
        needCompleteAnimation = true
        if (!keyboardOpened && !controlsHidden) {
            // Float division, because distance is a Float.
            val controlsAlpha = 1 - distance / binding.header.width
            getAreaControlsViews().forEach {
                it.translationX = distance
                it.alpha = controlsAlpha
            }
            // The backgrounds fade ten times faster than the controls: with width 1000 and
            // distance 10 the alpha is 0.24 - 0.1 = 0.14.
            val backgroundAlpha = if (binding.bgStreamChat.alpha >= 0f) {
                0.24f - distance / binding.header.width * 10
            } else {
                0f
            }
            binding.bgStreamChat.alpha = backgroundAlpha
            binding.bgStreamHeader.alpha = backgroundAlpha
        }
    }

    // Finishes an interrupted drag depending on how far the controls were moved
    private fun completeControlsAnimation() {
        // Runs on touch end only after a drag step, so plain taps and completed swipes leave the
        // controls as they are.
        if (!needCompleteAnimation) {
            return
        }
        needCompleteAnimation = false
        // The thresholds use integer arithmetic on the width. With width 1000, hidden controls
        // dragged back to a translation of 666 or less snap fully in; otherwise they slide out
        // again. Shown controls dragged out by 333 or more are hidden; otherwise they return.
        if (controlsHidden) {
            if (binding.header.translationX <= binding.header.width * 2 / 3) {
                animateAreaControls(true)
                binding.bgStreamChat.animateViewVisibility(View.VISIBLE, duration = 150L)
                binding.bgStreamHeader.animateViewVisibility(View.VISIBLE, duration = 150L)
                controlsHidden = false
            } else {
                animateAreaControls(false)
                binding.bgStreamChat.animateViewVisibility(View.INVISIBLE, duration = 100L)
                binding.bgStreamHeader.animateViewVisibility(View.INVISIBLE, duration = 150L)
            }
        } else if (binding.header.translationX >= binding.header.width / 3) {
            animateAreaControls(false)
            binding.bgStreamChat.animateViewVisibility(View.INVISIBLE, duration = 100L)
            binding.bgStreamHeader.animateViewVisibility(View.INVISIBLE, duration = 100L)
            controlsHidden = true
        } else {
            animateAreaControls(true)
            binding.bgStreamChat.animateViewVisibility(View.VISIBLE, duration = 150L)
            binding.bgStreamHeader.animateViewVisibility(View.VISIBLE, duration = 150L)
        }
    }

    /**
     * getWindowVisibleDisplayFrame shrinks by the keyboard height, so the gap between the root
     * view's bottom and the visible frame is the keyboard height. The navigation bar is subtracted
     * and the cutout added back.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.rootView.height

        // The keyboard is considered open when it takes more than 15% of the screen
        val keypadHeight = screenHeight - r.bottom - navBarHeight + cutOutHeight
        // For example, with a root height of 2000 px, a visible bottom of 1100, a nav bar of 100
        // and no cutout, the keypad measures 800 px, above the 300 px threshold, so the keyboard
        // counts as open.
        keyboardOpened = keypadHeight > screenHeight * 0.15
    }

    /**
     * The toolbar's home button acts exactly like back by calling the same callback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedCallback.handleOnBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * When the activity returns, the keyboard starts hidden and the window resizes for it rather
     * than panning.
     */
    override fun onPause() {
        super.onPause()
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Restores everything hideControls and the chat button hid. It does nothing when the controls
     * are not marked hidden, so repeated calls from back, outside taps or a comment block are
     * cheap.
     */
    private fun showControls() {
        if (!controlsHidden) {
            return
        }
        hideInputContainer()

        controlsHidden = false
        // With comments blocked, the chat button comes back half transparent as a disabled hint.
        val fullAlpha =  if (commentBlocked) SEMI_TRANSPARENT else NON_TRANSPARENT
        binding.chat.animateViewVisibility(View.VISIBLE, alpha = fullAlpha)

        val viewsToShow: MutableList<View> = mutableListOf(
            binding.ttsWrapper,
            binding.paid,
            binding.diamondPaid,
            binding.likesAnimation,
            binding.scoreViewersContainer,
            binding.rating,
            binding.header
        )
        // Every StreamActionItemView in the controls area is shown too, whatever actions the panel
        // currently holds.
        viewsToShow += binding.areaControls.children.filterIsInstance<StreamActionItemView>()

        viewsToShow += listOf(binding.instant, binding.exclusive, binding.sendGiftBadge)

        // The goal widget comes back only when the first streamer's goal is still in progress;
        // this check runs asynchronously after the stream info arrives.
        withStreamInfo(streamId) { streamInfo ->
            val streamingGoal = streamingGoalsUseCases.getStreamingGoal(streamInfo.firstStreamerId)
            if (streamingGoalsUseCases.goalIsInProgress(streamingGoal)) {
                binding.streamGoalWrapper.animateViewVisibility(View.VISIBLE, duration = 150L)
            }
        }
        // The chat list is animated only when hideControls removed it; otherwise it stays as it
        // is.
        if (binding.chatFragment.visibility != View.VISIBLE) {
            viewsToShow += binding.chatFragment
        }

        viewsToShow.forEach {
            it.animateViewVisibility(View.VISIBLE, duration = 150L)
        }

        // Puts the chat wrapper back under the TTS wrapper, undoing the constraint the chat button
        // set while typing.
        ConstraintSet().apply {
            clone(binding.areaControls)
            connect(drug.vokrug.R.id.chat_wrapper, ConstraintSet.TOP, drug.vokrug.R.id.tts_wrapper, ConstraintSet.BOTTOM)
            applyTo(binding.areaControls)
        }
        subscribeStateUseCase.setCanExpand(true)
    }

    /**
     * Hides the overlay controls for typing. withMessages also hides the chat list; the shown
     * callers keep the default, so the chat stays visible above the input.
     */
    private fun hideControls(withMessages: Boolean = false) {
        controlsHidden = true
        binding.chat.visibility = View.INVISIBLE

        val viewsToHide: MutableList<View> = mutableListOf(
            binding.ttsWrapper,
            binding.paid,
            binding.diamondPaid,
            binding.likesAnimation,
            binding.scoreViewersContainer,
            binding.rating,
            binding.header
        )
        viewsToHide += binding.areaControls.children.filterIsInstance<StreamActionItemView>()
        if (withMessages) {
            viewsToHide += binding.chatFragment
        }
        // The goal, instant, exclusive and gift badge views are hidden only if currently visible,
        // so views that were GONE are not switched to INVISIBLE by the animation.
        viewsToHide += listOf(binding.streamGoalWrapper, binding.instant, binding.exclusive, binding.sendGiftBadge).filter { it.visibility == View.VISIBLE }
        viewsToHide.forEach {
            it.animateViewVisibility(View.INVISIBLE, duration = 200L)
        }
        hideInputContainer()
        // Keeps the header's subscribe button from expanding while the controls are hidden.
        subscribeStateUseCase.setCanExpand(false)
    }

    /**
     * Slides every area control to or from the right and reports the new UI state to statistics.
     */
    private fun animateAreaControls(fadeIn: Boolean) {
        getAreaControlsViews().forEach {
            if (fadeIn) {
                it.slideAndFadeIn(AnimationUtils.Direction.RIGHT)
            } else {
                it.slideAndFadeOut(AnimationUtils.Direction.RIGHT)
            }
        }
        // While the controls are slid out, a stub view covers the area to catch clicks that would
        // otherwise reach the controls' old positions.
        binding.stubClickInterceptor.visibility = if (fadeIn) View.GONE else View.VISIBLE
        UnifyStatistics.clientStreamUi(fadeIn)
    }

    /**
     * Only hides the panel; the keyboard is dismissed separately where needed, as in
     * onStreamHosterInfo.
     */
    private fun hideInputContainer() {
        with(binding) {
            if (messagePanel.visibility != View.GONE) {
                messagePanel.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a one-button error dialog and finishes the activity as soon as the dialog's result
     * stream emits.
     */
    private fun notifyError(text: String) {
        commonNavigator.showConfirmUi(
                supportFragmentManager,
                "",
                L10n.localize("ok"),
                "",
                text,
                L10n.localize("error"),
                ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS
        )
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError {
                    finish()
                }
                .let { onCreateSubscriptions.add(it) }
    }

    /**
     * Subscriptions made here go into onStartSubscriptions, separate from the longer-lived ones
     * created in onCreate.
     */
    override fun onStart() {
        super.onStart()

        // Viewing state changes drive the main flow: RUNNING connects the video, FINISHED closes
        // and the error states show a dialog.
        streamUseCases.getStreamViewingInfoFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onStreamViewingInfo)
            .let { onStartSubscriptions.add(it) }

        // Hoster info is keyed by the first streamer id, so it waits for stream info first.
        withStreamInfo(streamId, ::observeStreamHosterInfo)

        streamUseCases.getStreamLikesFlow(streamId)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (likesCount, newLikes) ->
                likesAnimationDrawable?.animateN(newLikes)
                binding.like.setText(textUseCases.getCountText(likesCount))
            }
            .let { onStartSubscriptions.add(it) }

        // Collapses rapid requests so at most one viewers sheet opens per 800 ms.
        showViewersStream.throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { showViewersBottomSheet() }
            .let { onStartSubscriptions.add(it) }

        // Waits for the first stream info that lists any streamer, takes the first id and follows
        // that user as it loads. The status view is updated only when no preview URL was passed.
        Components.getUserStorageComponent()
            ?.let { userStorageComponent ->
                streamUseCases.getStreamInfoFlow(streamId)
                        .map { it.streamersIds }
                        .filter { it.isNotEmpty() }
                        .take(1)
                        .map { it.first() }
                        .flatMap {
                            userStorageComponent.getLoadedUserObserver(it)
                        }
                        .subscribeOnIO()
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault { userInfo ->
                            if (!intent.hasExtra(BUNDLE_STREAM_PREVIEW_URL)) {
                                binding.streamingState.setUserInfo(userInfo.photoId, userInfo.nick)
                            }
                        }
                        .let { onStartSubscriptions.add(it) }
            }

        // On relogin the video fragment restarts its controller; reconnectToStream does nothing
        // while no viewer fragment exists.
        loginService.loginState
            .filter { it == ILoginService.LoginState.RELOGIN }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { reconnectToStream() }
            .let { onStartSubscriptions.add(it) }

        // Only NavigationCommand.To commands are handled here; their directions go to
        // onNavigationDirections.
        navigationCommandProvider
            .commandFlow
            .ofType(NavigationCommand.To::class.java)
            .map { it.directions }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onNavigationDirections)
            .let { onStartSubscriptions.add(it) }

        // Joining happens on every start, with the keep-alive interval tied to the onStart
        // subscriptions.
        startWatchStream()
        withStreamInfo(streamId, ::observeStreamingGoal)
        // Only Stored block events open the blocked-info bottom sheet, with the stored data.
        streamBlockedUseCase.blockedStateFlow
            .ofType(StreamBlockedEventState.Stored::class.java)
            .map { it.data }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { data ->
                videoStreamNavigator.showStreamBlockedInfoBottomSheet(supportFragmentManager, data)
            }
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * NEED_INIT is the state set in onCreate and needs no action. ERROR and ERROR_MAX_VIEWERS
     * share the common message, while ERROR_SLOTS_OVER has its own.
     */
    private fun onStreamViewingInfo(info: StreamViewingInfo) {
        when (info.state) {
            StreamViewingInfo.StreamViewingState.NEED_INIT -> {}
            // RUNNING may arrive more than once. The null check in showViewerFragment prevents a
            // second video fragment, but listenStreamUpdates is called each time.
            StreamViewingInfo.StreamViewingState.RUNNING -> {
                showViewerFragment()
                streamUseCases.listenStreamUpdates(streamId)
            }
            // Closes through the same guarded path as the STREAM_FINISHED RTC event.
            StreamViewingInfo.StreamViewingState.FINISHED -> streamFinished()
            StreamViewingInfo.StreamViewingState.ERROR ->
                notifyError(L10n.localize("stream_viewing_error_common"))
            StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER ->
                notifyError(L10n.localize("stream_viewing_error_slots_over"))
            StreamViewingInfo.StreamViewingState.ERROR_MAX_VIEWERS ->
                notifyError(L10n.localize("stream_viewing_error_common"))
        }
    }

    /**
     * Follows the first streamer's hoster info for as long as the onStart subscriptions live.
     */
    private fun observeStreamHosterInfo(streamInfo: StreamInfo) {
        streamUseCases.getStreamHosterInfoFlow(streamInfo.firstStreamerId)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onStreamHosterInfo)
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * Reacts to a comment block only while the chat button is still enabled. Disabling it below
     * means later blocked updates skip the dialog cleanup and the toast.
     */
    private fun onStreamHosterInfo(streamHosterInfo: StreamHosterInfo) {
        commentBlocked = streamHosterInfo.commentBlocked
        // If the user is typing (controls hidden), the keyboard and input are closed and the
        // controls restored; otherwise the chat button is only dimmed.
        if (streamHosterInfo.commentBlocked && binding.chat.isEnabled) {
            if (controlsHidden) {
                KeyboardUtils.hideKeyboard(binding.messagePanel)
                hideInputContainer()
                showControls()
            } else {
                binding.chat.alpha = SEMI_TRANSPARENT
            }
            binding.chat.isEnabled = false
            commonNavigator.showToast("streaming_ban_comment_info")
        }
    }

    /**
     * The fans list opens inside the nav host fragment and returns quietly if no such view exists.
     * show_user reads the user and stream ids from the direction arguments and opens the profile
     * with the fans list as source.
     */
    private fun onNavigationDirections(directions: NavDirections) {
        when (directions.actionId) {
            drug.vokrug.R.id.show_fans_list -> {
                UnifyStatistics.clientScreenFanList(false, "stream", "current")
                // The early return skips navigation without error when the current layout has no
                // nav host.
                val view = binding.root.findViewById<View>(drug.vokrug.R.id.nav_host_fragment) ?: return
                view.findNavController().navigate(directions)
            }
            drug.vokrug.R.id.show_user -> {
                val arguments = directions.arguments
                videoStreamNavigator.showUserInfo(this, arguments.getLong("user_id"),
                    arguments.getLong("stream_id"), "fans_list")
            }
        }
    }

    /**
     * The goal widget is shown only while the goal is in progress. In that case the paid-animation
     * order is told the goal is collapsed, so queued animations can take the space.
     */
    private fun observeStreamingGoal(streamInfo: StreamInfo) {
        streamingGoalsUseCases.getStreamingGoalFlow(streamInfo.firstStreamerId)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { streamingGoal ->
                val goalIsInProgress = streamingGoalsUseCases.goalIsInProgress(streamingGoal)
                binding.streamGoalWrapper.visibility = if (goalIsInProgress) View.VISIBLE else View.GONE
                if (goalIsInProgress) {
                    streamPaidsAnimationOrderUseCase.setStreamGoalCollapsed(true)
                }
            }
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * Clears the gift offers, custom gifts, block state and animation triggers on IO, so the next
     * stream starts without them. Each component may be null and is then skipped.
     */
    override fun onDestroy() {
        runOnIo {
            Components.getStreamingGiftsOffersUseCases()?.clear()
            Components.getVideoStreamsUseCases()?.clearCustomGifts()
            Components.getStreamBlockedUseCases()?.clear()
            Components.getStreamPaidsAnimationOrderUseCase()?.resetTriggers()
        }
        with(binding) {
            streamingState.clear()
            // Removes the layout listener added in onCreate so the view tree no longer refers to
            // this activity.
            root.viewTreeObserver?.removeOnGlobalLayoutListener(this@StreamViewerActivity)
        }
        super.onDestroy()
    }

    /**
     * Builds the header state from the expansion flag and the user's changes. combineLatest emits
     * only after both sources have emitted once. The avatar, nick and widget data come from the
     * captured user, while the unsubscribed flag comes from each emitted userInfo.
     */
    private fun getStreamHeaderViewState(user: UserInfo, isPrivateStream: Boolean): Flowable<StreamHeaderViewState> =
        Flowable.combineLatest(
            subscribeStateUseCase.buttonExpandedStateFlow.distinctUntilChanged(),
            user.changes.toFlowable(BackpressureStrategy.LATEST),
            BiFunction { expanded: Boolean, userInfo: UserInfo ->
                val sharedUser = user.toSharedUser()
                val userData = UserInfoWidgetUserData.fromUser(sharedUser)
                val avatar = ImageSource.Avatar(ImageType.AVATAR.getListRef(user.photoId), user.nick)
                StreamHeaderViewState(
                    avatar,
                    userData,
                    isPrivateStream,
                    false,
                    userInfo.subscribeState == UserInfo.SubscriptionType.UNSUBSCRIBED,
                    expanded,
                    null
                )
            }
        )

    /**
     * Sends JOIN once, then WATCHING at once and every five seconds on IO until the onStart
     * subscriptions are disposed.
     */
    private fun startWatchStream() {
        streamUseCases.manageStreamViewing(ManageStreamViewingAction.JOIN)
        Flowable.interval(0L, 5L, TimeUnit.SECONDS)
            .subscribeOnIO()
            .subscribeWithLogError {
                streamUseCases.manageStreamViewing(ManageStreamViewingAction.WATCHING)
            }
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * Maps RTC events from the viewer fragment to the status view, reconnect logic and watch-time
     * tracking. CAMERA_READY, CAMERA_ERROR and CONNECTION_INTERRUPTED are ignored.
     */
    fun onRtcEvent(event: RtcEventTypes) {
        when (event) {
            RtcEventTypes.ERROR -> {
                binding.streamingState.setState(StreamStatesView.StreamStates.ERROR_CONNECT_STREAM)
                trackStopTime()
            }
            RtcEventTypes.JOIN_CHANNEL -> {
                // A successful join resets the reconnect budget and shows the video container,
                // which CONNECTION_LOST hides.
                reconnectCounter = 0
                binding.streamingContainer.visibility = View.VISIBLE
                binding.streamingState.setState(StreamStatesView.StreamStates.CONNECTED_TO_STREAM)
                trackStartTime()
            }
            RtcEventTypes.LEAVE_CHANNEL -> trackStopTime()
            RtcEventTypes.CAMERA_READY -> {}
            RtcEventTypes.CAMERA_ERROR -> {}
            RtcEventTypes.CONNECTION_LOST -> {
                binding.streamingState.setState(StreamStatesView.StreamStates.RECONNECTING_TO_STREAM)
                binding.streamingContainer.visibility = View.GONE
                trackStopTime()
            }
            RtcEventTypes.CONNECTION_INTERRUPTED -> {}
            RtcEventTypes.STREAM_PAUSED -> {
                binding.streamingState.setState(StreamStatesView.StreamStates.PAUSE)
                trackStopTime()
            }
            RtcEventTypes.STREAMER_HAS_GO_OFFLINE -> {
                binding.streamingState.setState(StreamStatesView.StreamStates.STREAMER_OFFLINE)
                trackStopTime()
            }
            RtcEventTypes.STREAM_FINISHED -> {
                trackStopTime()
                streamFinished()
            }
            RtcEventTypes.STREAM_ERROR_VIOLATION_REASON -> {
                trackStopTime()
                streamFinished()
            }
            RtcEventTypes.DISCONNECT -> {
                // The counter goes up before each retry, so with the default limit of 5 the stream
                // is reconnected six times (counter 0 to 5). The seventh DISCONNECT without a
                // JOIN_CHANNEL in between falls through to the ERROR branch.
                if (reconnectCounter > maxReconnectCount) {
                    val streamIdString = streamId.toString()
                    UnifyStatistics.clientStreamCloseReason(streamIdString, "view", "cannot_reconnect")
                    onRtcEvent(RtcEventTypes.ERROR)
                } else {
                    reconnectCounter++
                    reconnectToStream()
                }
            }
        }
    }

    /**
     * The listener removes itself when the animation ends, so endAction runs once for each
     * registration.
     */
    private fun LottieAnimationView.setComboAnimatorListener(endAction: () -> Unit) {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@setComboAnimatorListener.removeAnimatorListener(this)
                endAction()
            }
        })
    }

    /**
     * Asks for a fresh profile of the first streamer; expects the stream info to list at least one
     * streamer id.
     */
    private fun updateStreamerProfile() {
        streamUseCases.getStreamInfoMaybe(streamId)
            .subscribeOnIO()
            .subscribeWithLogError {
                // first() throws on an empty list; the error goes to the subscribeWithLogError
                // handler.
                userUseCases.requestUserProfile(it.streamersIds.first(), true)
            }
            .let { onCreateSubscriptions.add(it) }
    }

    /**
     * Restarts the controller of the existing viewer fragment and returns it, or returns null and
     * does nothing when no fragment exists yet.
     */
    private fun reconnectToStream(): VideoStreamViewingFragment? {
        return videoStreamViewingFragment?.let {
            it.stopController()
            it.initController()
            it
        }
    }

    /**
     * Turns taps on the like counter and the likes animation into a stream of the current user id.
     * The listeners are set on the UI thread when the flow is subscribed. Each tap is recorded
     * locally at once, then taps are counted in 300 ms windows and sent as one count.
     */
    private fun observeLikeClicks() {
        Flowable.create<Long>({ emitter ->
            val onLikeClick: (View) -> Unit = {
                if (!emitter.isCancelled) {
                    currentUser?.userId?.let { userId -> emitter.onNext(userId) }
                }
            }
            // A tap emits only when a current user exists; without one, taps do nothing.
            binding.like.setOnClickListener { onLikeClick(it) }
            binding.likesAnimation.setOnClickListener { onLikeClick(it) }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(UIScheduler.uiThread())
                .observeOnIO()
                .doOnNext { streamUseCases.addCurrentUserLike(streamId) }
                .buffer(STREAM_DATA_DELAY.toLong(), TimeUnit.MILLISECONDS)
                .filter {
                    it.isNotEmpty()
                }
                .map { it.size.toLong() }
                .subscribeWithLogError(streamUseCases::manageStreamViewingLike)
                .let { onCreateSubscriptions.add(it) }
    }

    /**
     * When gifts may show without UI, the diamond and paid animation views stay put while the
     * other area controls slide.
     */
    private fun getAreaControlsViews(): List<View> = with(binding) {
        return@with if (giftsInNoUiModeConfig.enabled) {
            areaControls.views.filter { it.id !in arrayOf(diamondPaid.id, paid.id) }
        } else {
            areaControls.views
        }
    }

    /**
     * Marks the start of a watched period, reported later by trackStopTime.
     */
    private fun trackStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Reports the time since the last join. startTime is not reset here, so each stop event after
     * one join reports the time since that join.
     */
    private fun trackStopTime() {
        val endTimeMs = System.currentTimeMillis()
        val corruptedTime = endTimeMs - startTime
        // Skips reporting before any join and when the clock has gone backwards.
        if (startTime > 0L && corruptedTime >= 0) {
            UnifyStatistics.clientStreaming(corruptedTime, "view")
        }
    }

    /**
     * The profile refresh runs on every call, before the guard; the finished screen, controller
     * stop and finish happen only the first time.
     */
    private fun streamFinished() {
        updateStreamerProfile()
        if (streamFinishedShown) return
        streamFinishedShown = true
        videoStreamNavigator.showStreamingFinishedInfo(this, streamId)
        videoStreamViewingFragment?.stopController()
        finish()
    }

    /**
     * Runs block on the UI thread with the first StreamInfo the flow emits. An id of 0 runs
     * nothing. The subscription is kept with the onStart subscriptions even when called from
     * onCreate or a click handler.
     */
    private fun withStreamInfo(streamId: Long, block: (StreamInfo) -> Unit) {
        // Only 0 is treated as no stream; other ids, including the -1 intent default, are passed
        // on.
        if (streamId == 0L) {
            return
        }
        streamUseCases.getStreamInfoFlow(streamId)
            .take(1)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(block)
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * Like withStreamInfo but for the auth Maybe; if it completes empty, block never runs.
     */
    private fun withStreamAuth(streamId: Long, block: (StreamAuth) -> Unit) {
        if (streamId == 0L) {
            return
        }
        streamUseCases.getStreamAuthMaybe(streamId)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(block)
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * The paid rating list counts as empty when the Maybe is empty, so the sheet still opens. The
     * first entry with a gift id is taken as the diamond sender and the first without as the cash
     * sender, and 0 is passed for either when none matches.
     */
    private fun showViewersBottomSheet() {
        streamUseCases.getStreamPaidRatingListMaybe(streamId)
            .switchIfEmpty(Maybe.just(emptyList()))
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { ratingList ->
                val lastDiamond = ratingList.firstOrNull { it.giftId != null }
                // The lookup takes the first matching entry in list order, so which sender counts
                // as last depends on how the list is ordered.
                val lastCash = ratingList.firstOrNull { it.giftId == null }
                val diamondSenderId = lastDiamond?.userId ?: 0L
                val cashSenderId = lastCash?.userId ?: 0L
                withStreamInfo(streamId) { streamInfo ->
                    videoStreamNavigator.showViewers(this, streamId, streamInfo.firstStreamerId,
                        cashSenderId, diamondSenderId)
                }
            }
            .let { onStartSubscriptions.add(it) }
    }

    /**
     * Connects the video only once: no fragment yet, a parsed config and a non-empty auth token
     * are all required, otherwise nothing happens.
     */
    private fun showViewerFragment() = withStreamAuth(streamId) { auth ->
        if (videoStreamViewingFragment == null && config != null && !TextUtils.isEmpty(auth.token)) {
            // Picks one host at random from the main address plus the extra servers, so repeated
            // joins spread over them; all use the same port.
            val host = (listOf(config.address) + config.servers).random()
            val address = SocketAddress(host, config.port)
            val connectionConfig = ConnectionConfig(
                address,
                auth.uuid,
                auth.token,
                currentUser?.userId ?: 0L,
                0L,
                currentUser?.nick ?: "",
                config.allowDirectWatching,
                config.controllerFlags
            )
            // commitAllowingStateLoss lets this asynchronous callback add the fragment even if the
            // activity state was already saved.
            videoStreamViewingFragment = VideoStreamViewingFragment.create(connectionConfig)
            videoStreamViewingFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(drug.vokrug.R.id.streaming_container, it, "streamViewer")
                    .commitAllowingStateLoss()
            }
            // RTC events are observed only once a viewer fragment has been created here, and all
            // go to onRtcEvent.
            streamUseCases.getStreamViewingEventsFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::onRtcEvent)
                .let { onStartSubscriptions.add(it) }
        }
    }

    /**
     * Opens the gift chooser for the first streamer. The badge shows a counter when the
     * repository's first gift count is above zero and no badge otherwise.
     */
    fun sendGift() {
        withStreamInfo(streamId) { streamInfo ->
            streamRepository.getStreamGiftCounterFlow()
                .firstElement()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .flatMap { giftsCounter ->
                    videoStreamGiftsNavigator.chooseAndSendGiftWithResult(
                        this,
                        streamId,
                        streamInfo.firstStreamerId,
                        StreamGiftsStatSource.OnStreamAction,
                        if (giftsCounter > 0L) StreamShowGiftsBadge.Counter else StreamShowGiftsBadge.None
                    )
                }
                .subscribeWithLogError()
                .let { onCreateSubscriptions.add(it) }
        }
    }

    /**
     * Sends a gift chosen on the actions panel; the result is subscribed only to run it and log
     * errors.
     */
    fun sendActionGift(gift: StreamAvailableGift) {
        videoStreamGiftsNavigator.sendGiftWithResult(this, streamId, gift, StreamGiftsStatSource.ActionsPanel)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault()
            .storeToComposite(onStartSubscriptions)
    }

    companion object {
        /**
         * Window in milliseconds over which like taps are grouped before one count is sent.
         */
        private const val STREAM_DATA_DELAY = 300
        /**
         * Reconnect limit used when the streaming config gives none.
         */
        private const val DEFAULT_RECONNECT_LIMIT = 5

        const val BUNDLE_STREAM_ID = "streamId"
        const val BUNDLE_STREAM_PREVIEW_URL = "BUNDLE_STREAM_PREVIEW_URL"
        private const val NON_TRANSPARENT = 1.0f
        private const val SEMI_TRANSPARENT = 0.5f
    }
}
