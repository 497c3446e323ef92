/*
 * Drives the streamer's on-screen controls around a live broadcast: the preview, the countdown,
 * the live state, picture-in-picture and closing. It turns use-case flows (stream info, likes,
 * moderators, onboarding tips) and two configs into LiveData, Rx processors and Compose State that
 * the view observes. The view calls setPreviewStarted, runCounter, setStreamStarted,
 * prepareViewsForStartedStream and handleStreamUpdates as the broadcast moves on, and these set
 * the visibility state. User taps become ControlsInternalEvents on internalEventsProcessor, which
 * outside subscribers read and onInternalEvent also handles. Lifetime subscriptions go into
 * compositeDisposable, and the per-stream tip and collapse timers go into streamDisposable, which
 * hideToolTip clears.
 */
package drug.vokrug.video.presentation.streaming

import android.hardware.Camera
import android.media.AudioManager
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import drug.vokrug.AnimationData
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.VisibilityAnimationData
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.stories.StoryStatSource
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.domain.streamgoal.StreamingGoalConfig
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.CountdownTimerViewState
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.LowVolumeNoticeViewState
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.StreamMode
import drug.vokrug.video.presentation.views.StreamStatesView.StreamStates
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamUserModer
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.ToolTipItemViewState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

class VideoStreamingControlsViewModelImpl(
		private val textUseCases: ITextUseCases,
		private val streamsUseCases: IVideoStreamUseCases,
		private val conversationUseCases: IConversationUseCases,
		private val resourcesProvider: IResourcesProvider,
		private val streamRatingUseCases: IStreamRatingUseCases,
		private val streamOnboardingUseCases: IStreamOnboardingUseCases,
		private val commonNavigator: ICommonNavigator,
		private val audioUseCases: IAudioUseCases,
		private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
		richTextInteractor: IRichTextInteractor,
		configUseCases: IConfigUseCases,
		private val userUseCases: IUserUseCases,
		friendsUseCases: IFriendsUseCases,
		private val streamerOnboardingStoriesUseCase: IStreamerOnboardingStoriesUseCase,
		private val streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase
) : ViewModel(), IVideoStreamingControlsViewModel {

	/**
	 * Null until handleStreamUpdates sets it, and exposed through streamIdOrNull.
	 */
	private var currentStreamId: Long? = null

	/**
	 * Set to true the first time prepareViewsForStartedStream runs, and never reset here. It picks
	 * the camera-switch stat label, stops START_TIMER from being sent twice and freezes
	 * goalWrapperVisibility against the start-UI toggle.
	 */
	private var streamStarted: Boolean = false

	/**
	 * Last viewer count from onStreamInfoUpdated. shareStreamWithInfo uses it as the viewer
	 * request limit for a public share.
	 */
	private var viewersCount: Long = 0

	/**
	 * Both the initial delay and the period of the added-subscribers poll started in init.
	 */
	private val updateSubscribersDelay = 1000L // ms

	/**
	 * Stays at "0" until the first poll tick, about one second after construction.
	 */
	private val addedSubscribersCountTextProcessor = BehaviorProcessor.createDefault("0")

	/**
	 * A PublishProcessor has no replay, so an event sent before a subscriber attaches reaches only
	 * the subscribers already present.
	 */
	val internalEventsProcessor: PublishProcessor<ControlsInternalEvents> =
			PublishProcessor.create()

	/**
	 * Returned as is by isPipAvailable and set from outside; nothing in this class changes it.
	 */
	var pipAvailable: Boolean = true

	/**
	 * Holds subscriptions for the whole lifetime of the view model and is cleared in onCleared.
	 */
	private val compositeDisposable = CompositeDisposable()
	/**
	 * Holds only the tip subscription and the stat-collapse timer from setStreamStarted.
	 * hideToolTip clears it, and clear() keeps it usable for later additions.
	 */
	private val streamDisposable = CompositeDisposable()

	/**
	 * Read once at construction and decides switchCameraStartButtonVisible.
	 */
	private val numberOfCameras = Camera.getNumberOfCameras()

	/**
	 * Read on first access. setPreviewStarted, availableModes, onStreamInfoUpdated and the share
	 * paths all depend on it.
	 */
	private val config by lazy { loadStreamingConfig(configUseCases) }

	/**
	 * Only used for the delay before the stat panel collapses after the stream starts.
	 */
	private val goalConfig by lazy { loadStreamingGoalConfig(configUseCases) }

	/**
	 * Re-publishes the pair that setStreamStarted receives, to subscribers of streamStartedFlow.
	 */
	private val streamStartedProcessor: PublishProcessor<Pair<Long, Long>> = PublishProcessor.create()

	/**
	 * Each runCounter call emits here, and the subscription in init turns it into
	 * onCounterStarted.
	 */
	private val counterProcessor: PublishProcessor<Unit> = PublishProcessor.create()

	/**
	 * The source of the last shareStream call, sent with every private-share stat. It stays
	 * "on_start" until a share happens.
	 */
	private var shareStatSource: String = "on_start"

	private val onboardingTipsProcessor: PublishProcessor<ToolTipItemViewState> = PublishProcessor.create()

	/**
	 * Starts false. It becomes true on preview, on stream start and on cancel, and goes back to
	 * false while the countdown runs.
	 */
	private val streamGoalWidgetVisibilityProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

	/**
	 * Pair of (has streamer onboarding, has unwatched onboarding stories). It holds (false, false)
	 * until both source flows in init have emitted.
	 */
	private val onboardingStoriesControlsVisibilityProcessor: BehaviorProcessor<Pair<Boolean, Boolean>> = BehaviorProcessor.createDefault(
			Pair(false, false)
	)

	/**
	 * Public is always present. Private appears only when friendsCount() is at least
	 * config.privateStreamsMinFriendsCount; for example, a minimum of 5 with 3 friends gives
	 * [Public]. The streamModes initializer below forces evaluation during construction.
	 */
	private val availableModes: List<StreamMode> by lazy { loadAvailableModes(friendsUseCases) }

	override val streamStartsInLabelText: SpannableString = richTextInteractor.build(
			L10n.localize("stream_starts_in"),
			IRichTextInteractor.BuildType.TAGS
	)

	override val publicStreamingStartButtonText: String = L10n.localize("streaming_start")
	override val privateStreamingStartButtonText: String = L10n.localize("stream_is_private")
	/**
	 * A snapshot of the current user's photo id and nick, taken once at construction.
	 */
	override val streamingStateStubUserInfo: Pair<Long?, String?> = with(userUseCases.getSharedCurrentUser()) {
		photoId to nick
	}

	/**
	 * Starts as Public and changes only through onModeSelected. It drives the header text, the
	 * viewer text format, the private icon and share behaviour.
	 */
	private var selectedMode: StreamMode = StreamMode.Public

	/**
	 * Shows the formatted zero count until the first stream info arrives.
	 */
	override val viewersText = MutableLiveData<String>().apply { value = textUseCases.getCountText(0L) }
	override val headerLabelText = MutableLiveData<String>().apply {
		value = getHeaderLabelText(selectedMode)
	}

	/**
	 * True (expanded) until the collapse timer in setStreamStarted fires.
	 */
	private val statExpandedStateProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)
	private val likesCountTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault(textUseCases.getCountText(0L))
	private val voteUpCountTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault(textUseCases.getCountText(0L))
	private val superLikesCountTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault(textUseCases.getCountText(0L))
	private val activeModersCountTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault(textUseCases.getCountText(0L))

	/**
	 * Starts hidden. needAnimation is true, so the value carries a short Fade OUT transition.
	 */
	override val startStreamAreaVisibility: MutableLiveData<AnimationData> = MutableLiveData<AnimationData>()
			.apply {
				value = getFadeAnimationData(
						visibility = false,
						needAnimation = true,
						animDuration = resourcesProvider.getNumber<Int>(R.integer.animation_duration_short).toLong()
				)
			}

	override val switchCameraStartButtonVisible: Boolean = numberOfCameras > 1
	override val streamModes: List<StreamMode> = availableModes

	/**
	 * GONE until setPreviewStarted checks config.allowPrivateStreams.
	 */
	override val privateButtonVisibility = MutableLiveData<Int>().apply { value = View.GONE }
	override val likesAnimationVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
	/**
	 * Holds the last like increment, which the view uses to play the like animation.
	 */
	override val animateLikes = MutableLiveData<Int>().apply { value = 0 }
	/**
	 * The live-stream controls below start hidden with no transition, and
	 * setVisibilityToStreamingControls or hideAllControls changes them.
	 */
	override val chatVisibility = MutableLiveData<AnimationData>().apply {
		value = getFadeAnimationData(false, false)
	}
	override val scoreVisibility = MutableLiveData<AnimationData>().apply {
		value = getSlideAnimationData(false, Gravity.START, false)
	}
	override val headerVisibility = MutableLiveData<AnimationData>().apply {
		value = getSlideAnimationData(false, Gravity.START, false)
	}
	override val closeButtonVisibility = MutableLiveData<AnimationData>().apply {
		value = getSlideAnimationData(false, Gravity.END, false)
	}
	override val actionsVisibility = MutableLiveData<AnimationData>().apply {
		value = getSlideAnimationData(false, Gravity.BOTTOM, false)
	}
	override val paidRatingVisibility = MutableLiveData<AnimationData>().apply {
		value = getFadeAnimationData(false, false)
	}
	override val paidsVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
	/**
	 * The only control that starts visible; the start-UI toggle and prepareViewsForStartedStream
	 * update it.
	 */
	override val goalWrapperVisibility = MutableLiveData<Int>().apply { value = View.VISIBLE }
	override val diamondPaidsVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
	override val audioMutedVisibility = MutableLiveData<Int>().apply { value = View.INVISIBLE }
	override val privateStreamIconVisibility = MutableLiveData<Int>().apply { value = View.GONE }

	/**
	 * Starts at DEFAULT. Each lifecycle method pushes its own state, which the view receives
	 * through streamStatesViewStub as LiveData.
	 */
	private val streamStatesViewStubPublisher: BehaviorProcessor<StreamStates> = BehaviorProcessor.createDefault(StreamStates.DEFAULT)

	override val streamStatesViewStub: LiveData<StreamStates> =
			streamStatesViewStubPublisher.toLiveData()

	/**
	 * The front camera is the default, and onSwitchCameraClicked flips it.
	 */
	override val useFrontCamera = MutableLiveData<Boolean>().apply { value = true }

	/**
	 * Dialog, bottom sheet and share requests go through publish processors, so a request is
	 * delivered only to observers subscribed at that moment.
	 */
	override val showErrorDialogFlow = PublishProcessor.create<String>()
	override val showFatalErrorDialogFlow = PublishProcessor.create<String>()
	override val showCloseBottomSheetFlow = PublishProcessor.create<String>()
	/**
	 * Carries the viewers to share with, plus the private viewer limit or -1 for a public stream.
	 */
	override val shareStreamFlow = PublishProcessor.create<Pair<List<User>, Int?>>()

	override val currentUser: User = userUseCases.getSharedCurrentUser()

	/**
	 * Tooltips currently on screen. hideToolTip re-sends them as hidden but keeps the list, and
	 * onTipsConfigUpdated drops entries whose anchor left the config.
	 */
	private val showedTips: MutableList<ToolTipItemViewState> = mutableListOf()

	/**
	 * The countdown and low-volume states are published without replay, like the other one-shot
	 * view events.
	 */
	private val countdownTimerViewStatePublisher =
			PublishProcessor.create<CountdownTimerViewState>()
	private val lowVolumeNoticeViewStatePublisher =
			PublishProcessor.create<LowVolumeNoticeViewState>()

	override val onboardingTipViewState: Flowable<ToolTipItemViewState> = onboardingTipsProcessor

	/**
	 * Subscriptions are set up before the stat event and the default microphone state. All of them
	 * live in compositeDisposable until onCleared.
	 */
	init {
		// Internal events are handled on the IO scheduler, so onInternalEvent only pushes to
		// processors and never writes LiveData.
		internalEventsProcessor
				.subscribeOnIO()
				.subscribeWithLogError(::onInternalEvent)
				.storeToComposite(compositeDisposable)

		// No scheduler is set, so onCounterStarted runs on the thread that calls runCounter.
		counterProcessor
				.subscribeWithLogError { onCounterStarted() }
				.storeToComposite(compositeDisposable)

		// combineLatest emits only after both onboarding flows have emitted, then again on every
		// change of either one.
		Flowable.combineLatest(
				streamerOnboardingStoriesUseCase.hasStreamerOnboardingFlow(true),
				streamerOnboardingStoriesUseCase.hasNotWatchedStreamOnboardingStoriesFlow(),
				BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>>(::Pair)
		)
				.subscribeOnIO()
				.subscribeWithLogError(onboardingStoriesControlsVisibilityProcessor::onNext)
				.storeToComposite(compositeDisposable)

		// Ticks every 1000 ms, with the first tick after 1000 ms, and each tick recomputes the
		// added-subscribers count.
		Flowable.interval(
				updateSubscribersDelay,
				updateSubscribersDelay,
				TimeUnit.MILLISECONDS
		)
				.subscribeOnIO()
				.subscribeWithLogError(::onAddedSubscribersChanged)
				.storeToComposite(compositeDisposable)

		UnifyStatistics.clientScreenStreamStart()
		// The microphone starts active, which matches audioMutedVisibility starting INVISIBLE.
		streamsUseCases.setMicrophoneActive(true)
	}

	override val streamIdOrNull: Long? get() = currentStreamId

	override val streamInternalEventsFlow: Flowable<ControlsInternalEvents>
		get() = internalEventsProcessor

	override val streamStartedFlow: Flowable<Pair<Long, Long>>
		get() = streamStartedProcessor

	override val countdownTimerViewStateFlow: Flowable<CountdownTimerViewState>
		get() = countdownTimerViewStatePublisher

	override val lowVolumeNoticeViewStateFlow: Flowable<LowVolumeNoticeViewState>
		get() = lowVolumeNoticeViewStatePublisher

	override val streamGoalWidgetDisplayFlow: BehaviorProcessor<Boolean>
		get() = streamGoalWidgetVisibilityProcessor

	override val currentUserId: Long get() = userUseCases.getCurrentUserId()
	override val currentMode: StreamMode
		get() = selectedMode

	/**
	 * Each Compose getter seeds its State with the processor's current value. Every processor is
	 * created with a default, so the elvis fallback only guards the nullable type.
	 */
	@Composable
	override fun getStatExpandedState(): State<Boolean> = statExpandedStateProcessor.subscribeAsState(statExpandedStateProcessor.value ?: false)

	@Composable
	override fun getLikesCountText(): State<String> = likesCountTextProcessor.subscribeAsState(likesCountTextProcessor.value ?: "")

	@Composable
	override fun getSuperLikesCountText(): State<String> = superLikesCountTextProcessor.subscribeAsState(superLikesCountTextProcessor.value ?: "")

	@Composable
	override fun getVoteUpCountText(): State<String> = voteUpCountTextProcessor.subscribeAsState(voteUpCountTextProcessor.value ?: "")

	@Composable
	override fun getActiveModersCountText(): State<String> = activeModersCountTextProcessor.subscribeAsState(activeModersCountTextProcessor.value ?: "")

	@Composable
	override fun getAddedSubscribersCountText(): State<String> = addedSubscribersCountTextProcessor.subscribeAsState(addedSubscribersCountTextProcessor.value ?: "")

	@Composable
	override fun getUseFrontCameraState(): State<Boolean> = useFrontCamera.observeAsState(useFrontCamera.value ?: true)

	/**
	 * Returns whatever was last assigned to pipAvailable.
	 */
	override fun isPipAvailable() = pipAvailable

	/**
	 * Preview state: shows the start area and the goal widget, sets the private button from
	 * config, hides the live controls and marks the stub as connected.
	 */
	override fun setPreviewStarted(needAnimation: Boolean) {
		showStartStreamArea(needAnimation)
		streamGoalWidgetVisibilityProcessor.onNext(true)
		privateButtonVisibility.value = if (config.allowPrivateStreams) View.VISIBLE else View.GONE
		setVisibilityToStreamingControls(View.GONE, needAnimation)
		streamStatesViewStubPublisher.onNext(StreamStates.CONNECTED_TO_STREAM)
	}

	/**
	 * Hides the countdown and the low-volume notice, shows the goal widget, then publishes the
	 * stream pair. It also starts the tip subscription and the stat-collapse timer in
	 * streamDisposable, so a later hideToolTip cancels both.
	 */
	override fun setStreamStarted(streamAndUser: Pair<Long, Long>) {
		countdownTimerViewStatePublisher.onNext(
				CountdownTimerViewState(
						visibility = View.INVISIBLE,
						startTimer = false
				)
		)
		streamGoalWidgetVisibilityProcessor.onNext(true)
		lowVolumeNoticeViewStatePublisher.onNext(
				LowVolumeNoticeViewState(
						isShow = false
				)
		)
		streamStatesViewStubPublisher.onNext(StreamStates.STARTING_STREAM)
		streamStartedProcessor.onNext(streamAndUser)

		// only tips that have an anchor on this screen
		with(RxListExtensions) {
			streamOnboardingUseCases.getTipsFlow()
					.filterList { it.description == "stream_onboarding_tooltip_your_fans_description" }
		}
				.distinctUntilChanged()
				.subscribeWithLogError(::onTipsConfigUpdated)
				.storeToComposite(streamDisposable)

		// The config value is used in milliseconds; for example, 3000 collapses the stat panel
		// three seconds after this call.
		Flowable.timer(goalConfig.streamWidgetScalingDelay.toLong(), TimeUnit.MILLISECONDS)
				.subscribeOnIO()
				.subscribeWithLogError { collapseStatExpanded() }
				.storeToComposite(streamDisposable)
	}

	override fun setRestoreConnection() {
		streamStatesViewStubPublisher.onNext(StreamStates.CONNECTED_TO_STREAM)
	}

	override fun setLostConnection() {
		streamStatesViewStubPublisher.onNext(StreamStates.RECONNECTING_TO_STREAM)
	}

	override fun showWaitPermissions() {
		streamStatesViewStubPublisher.onNext(StreamStates.WAIT_PERMISSIONS)
	}

	fun showErrorPipStub() {
		streamStatesViewStubPublisher.onNext(StreamStates.ERROR_IN_PIP)
	}

	/**
	 * The stat label is "streaming" once prepareViewsForStartedStream has run, and "stream_start"
	 * before that. The camera flag is posted, so the new value lands on the main thread later.
	 */
	override fun onSwitchCameraClicked() {
		if (streamStarted) {
			UnifyStatistics.clientTapStreamCameraChange("streaming")
		} else {
			UnifyStatistics.clientTapStreamCameraChange("stream_start")
		}
		useFrontCamera.postValue(!(useFrontCamera.value ?: false))
	}

	/**
	 * Rejects a mode missing from availableModes, such as Private with too few friends, by showing
	 * a toast and leaving selectedMode unchanged.
	 */
	override fun onModeSelected(mode: StreamMode) {
		if (!streamModes.contains(mode)) {
			commonNavigator.showToast(L10n.localize("private_stream_is_not_available"))
			return
		}
		UnifyStatistics.clientTapStreamPrivacyChange(mode.statPrivacy)
		selectedMode = mode
		headerLabelText.value = getHeaderLabelText(selectedMode)
	}

	override fun onCloseClicked() {
		internalEventsProcessor.onNext(ControlsInternalEvents.ON_CLOSE_CLICKED)
	}

	override fun onConfirmClose() {
		internalEventsProcessor.onNext(ControlsInternalEvents.SHOW_POST_STREAMING)
	}

	override fun onCancelStreamStartClicked() {
		internalEventsProcessor.onNext(ControlsInternalEvents.ON_CANCEL_START_CLICKED)
	}

	override fun onEnterInPipClicked() {
		internalEventsProcessor.onNext(ControlsInternalEvents.ON_ENTER_IN_PIP_CLICKED)
	}

	/**
	 * Has no effect once the stream is live, so the goal wrapper stays visible while streaming.
	 */
	override fun onStartStreamUIHiddenStateChanged(hidden: Boolean) {
		if (streamStarted) return
		goalWrapperVisibility.value = if (hidden) View.INVISIBLE else View.VISIBLE
	}

	override fun closeWithoutResults() {
		internalEventsProcessor.onNext(ControlsInternalEvents.CLOSE)
	}

	override fun onPermissionsClicked() {
		internalEventsProcessor.onNext(ControlsInternalEvents.ON_PERMISSION_CLICKED)
	}

	/**
	 * Sends the selected privacy and a fixed "disabled" value to stats, then hands the start to
	 * subscribers through ON_START_CLICKED.
	 */
	override fun onStartStreamClicked() {
		UnifyStatistics.clientTapStartStream(selectedMode.statPrivacy, "disabled")
		internalEventsProcessor.onNext(ControlsInternalEvents.ON_START_CLICKED)
	}

	/**
	 * This call treats the stream as private only when Private is selected, while shareStream
	 * defaults to private.
	 */
	override fun onShareClicked() {
		shareStream(source = "on_stream_action", isPrivate = selectedMode == StreamMode.Private)
	}

	/**
	 * Fetches the first StreamingInfo, then loads the viewers to offer for sharing; the result
	 * arrives on shareStreamFlow.
	 */
	fun shareStream(@UnifyStatistics.ShareStreamSourceSource source: String, isPrivate: Boolean = true) {
		withStreamingInfo { info -> shareStreamWithInfo(source, isPrivate, info) }
	}

	override val streamerOnboardingTooltipText: String
		get() = L10n.localize("streaming_hints_tooltip")

	/**
	 * Emits the localized tooltip text each time the use case emits true; false values are
	 * dropped.
	 */
	override fun showStreamOnboardingTooltipFlow(): Flowable<String> = streamerOnboardingStoriesUseCase
			.showOnboardingTooltipFlow()
			.filterIsTrue()
			.map { streamerOnboardingTooltipText }

	override fun showStreamerOnboardingStoriesControlsVisibilityFlow(): Flowable<Pair<Boolean, Boolean>> =
			onboardingStoriesControlsVisibilityProcessor

	override fun showStreamOnboardingStories() {
		streamerOnboardingStoriesUseCase.showStreamOnboardingStories(
				statSource = StoryStatSource.START_STREAMING_ADVICE
		)
	}

	override fun setOnboardingTooltipShown() {
		streamerOnboardingStoriesUseCase.setOnboardingTooltipShownPref()
	}

	override fun showStartStreamArea(needAnimation: Boolean) {
		setStreamArea(show = true, needAnimation = needAnimation)
	}

	override fun hideStartStreamArea(needAnimation: Boolean) {
		setStreamArea(show = false, needAnimation = needAnimation)
	}

	/**
	 * Clears the tips first, which also cancels the stat-collapse timer. The animated controls
	 * slide out toward their edges, while the other hides in this class use fades.
	 */
	override fun hideAllControls(needAnimation: Boolean) {
		hideToolTip()
		hideStartStreamArea(needAnimation)
		likesAnimationVisibility.value = View.GONE
		paidsVisibility.value = View.GONE
		diamondPaidsVisibility.value = View.GONE
		headerVisibility.postValue(getSlideAnimationData(false, Gravity.START, needAnimation))
		closeButtonVisibility.postValue(getSlideAnimationData(false, Gravity.END, needAnimation))
		actionsVisibility.postValue(getSlideAnimationData(false, Gravity.BOTTOM, needAnimation))
		chatVisibility.postValue(getFadeAnimationData(false, needAnimation))
		paidRatingVisibility.postValue(getSlideAnimationData(false, Gravity.END, needAnimation))
		scoreVisibility.postValue(getSlideAnimationData(false, Gravity.START, needAnimation))
	}

	/**
	 * START_TIMER goes out only on the first call, guarded by streamStarted. Later calls just
	 * re-show the controls and reset the stub state.
	 */
	override fun prepareViewsForStartedStream(needAnimation: Boolean) {
		hideStartStreamArea(needAnimation)
		setVisibilityToStreamingControls(View.VISIBLE, needAnimation)
		if (!streamStarted) {
			internalEventsProcessor.onNext(ControlsInternalEvents.START_TIMER)
			streamStarted = true
		}
		streamStatesViewStubPublisher.onNext(StreamStates.CONNECTED_TO_STREAM)
		goalWrapperVisibility.value = View.VISIBLE
	}

	override fun hideLowVolumeNotice() {
		lowVolumeNoticeViewStatePublisher.onNext(LowVolumeNoticeViewState(false))
	}

	/**
	 * Only records the collapsed state in the paid-animation use case; it changes no visibility
	 * here.
	 */
	override fun reduceStreamGoalScale() {
		streamPaidsAnimationOrderUseCase.setStreamGoalCollapsed(true)
	}

	/**
	 * The muted icon shows when the microphone is inactive; for example, active=false gives
	 * VISIBLE.
	 */
	override fun setMicrophoneActive(active: Boolean) {
		audioMutedVisibility.value = (!active).toVisibility()
		streamsUseCases.setMicrophoneActive(active)
	}

	/**
	 * Adds the viewers first, then sends one share message per user, spaced by the invitation
	 * interval. zip pairs each id with an interval tick, so with 500 ms and three ids the messages
	 * go out at about 500, 1000 and 1500 ms. An empty list sends no messages.
	 */
	override fun sharePrivateStream(listUsersId: List<Long>) = withStreamingInfo { streamingInfo ->
		streamsUseCases.manageStreamingAddViewers(listUsersId)
		val invitationInterval = resourcesProvider.getNumber<Int>(R.integer.send_invitation_interval).toLong()
		Flowable
				.zip(
						Flowable.fromIterable(listUsersId),
						Flowable.interval(
								invitationInterval,
								invitationInterval,
								TimeUnit.MILLISECONDS
						),
						BiFunction<Long, Long, Long> { userId, _ -> userId }
				)
				.subscribeWithLogError { userId -> sharePrivateStreamToUser(streamingInfo, userId) }
				.storeToComposite(compositeDisposable)
	}

	override fun resetStreamPaidsAnimationTriggers() {
		streamPaidsAnimationOrderUseCase.resetTriggers()
	}

	/**
	 * Starts the countdown through counterProcessor; onCounterStarted does the work.
	 */
	fun runCounter() {
		counterProcessor.onNext(Unit)
	}

	override fun showCloseBS(title: String) {
		showCloseBottomSheetFlow.onNext(title)
	}

	override fun showError(error: String) {
		showErrorDialogFlow.onNext(error)
	}

	override fun showFatalError(error: String) {
		showFatalErrorDialogFlow.onNext(error)
	}

	/**
	 * Re-merges the moderator list, the moderation flag and the info messages whenever any of them
	 * emits, and updates the active-moderator count on the UI thread. Each call adds another
	 * subscription.
	 */
	fun handleModeratorsUpdates(streamId: Long) {
		Flowable.combineLatest(
				moderatorsUseCases.getModeratorsListFlow(streamId),
				moderatorsUseCases.getUserModerationEnabledFlow(),
				streamsUseCases.getInfoMessagesListFlow(streamId),
				Function3 { moderators: List<StreamUserModer>, moderationEnabled: Boolean, infoMessages: List<StreamInfoMessage> ->
					mergeModeratorsUpdates(moderators, moderationEnabled, infoMessages)
				}
		)
				.subscribeOnIO()
				.observeOnUI()
				.subscribeDefault(::onModeratorsCountChanged)
				.storeToComposite(compositeDisposable)
	}

	/**
	 * Records the stream id and subscribes to stream info and likes. Both are delivered on the UI
	 * thread because their handlers write LiveData.
	 */
	fun handleStreamUpdates(streamId: Long) {
		currentStreamId = streamId
		streamsUseCases.getStreamInfoFlow(streamId)
				.subscribeOnIO()
				.observeOnUI()
				.subscribeDefault(::onStreamInfoUpdated)
				.storeToComposite(compositeDisposable)
		streamsUseCases.getStreamLikesFlow(streamId)
				.subscribeOnIO()
				.observeOnUI()
				.subscribeDefault(::onLikesUpdated)
				.storeToComposite(compositeDisposable)
	}

	/**
	 * Every mode other than Private maps to the public label.
	 */
	private fun getHeaderLabelText(mode: StreamMode): String {
		val key = when (mode) {
			StreamMode.Private -> "stream_is_private"
			else -> "stream_is_public"
		}
		return L10n.localize(key)
	}

	/**
	 * Runs on IO. The cases with an empty body have no local handling and are left to subscribers
	 * of streamInternalEventsFlow.
	 */
	private fun onInternalEvent(event: ControlsInternalEvents) {
		when (event) {
			ControlsInternalEvents.ON_START_CLICKED -> {}
			ControlsInternalEvents.ON_CLOSE_CLICKED -> hideToolTip()
			// Cancelling the start hides the countdown and the low-volume notice, drops the tips
			// and brings the goal widget back.
			ControlsInternalEvents.ON_CANCEL_START_CLICKED -> {
				countdownTimerViewStatePublisher.onNext(
						CountdownTimerViewState(
								visibility = View.INVISIBLE,
								startTimer = false
						)
				)
				lowVolumeNoticeViewStatePublisher.onNext(
						LowVolumeNoticeViewState(
								isShow = false
						)
				)
				hideToolTip()
				streamGoalWidgetVisibilityProcessor.onNext(true)

			}
			ControlsInternalEvents.ON_ENTER_IN_PIP_CLICKED -> hideToolTip()
			ControlsInternalEvents.ON_PERMISSION_CLICKED -> {}
			ControlsInternalEvents.SHOW_POST_STREAMING -> hideToolTip()
			ControlsInternalEvents.DEFAULT -> {}
			ControlsInternalEvents.START_TIMER -> {}
			ControlsInternalEvents.CLOSE -> hideToolTip()
		}
	}

	/**
	 * Shows and starts the countdown and hides the goal widget. The low-volume notice and its stat
	 * fire only when isLowVolume is true.
	 */
	private fun onCounterStarted() {
		countdownTimerViewStatePublisher.onNext(
				CountdownTimerViewState(
						visibility = View.VISIBLE,
						startTimer = true
				)
		)
		streamGoalWidgetVisibilityProcessor.onNext(false)
		if (!isLowVolume()) return
		UnifyStatistics.clientShowLowVolumeLevelNotice()
		lowVolumeNoticeViewStatePublisher.onNext(
				LowVolumeNoticeViewState(
						isShow = true
				)
		)
	}

	private fun onAddedSubscribersChanged(tick: Long) {
		updateAddedSubscribersCount()
	}

	/**
	 * Subscribers gained since the stream began, never below zero. For example, 120 now and 100
	 * before gives 20, while 95 now gives 0.
	 */
	private fun updateAddedSubscribersCount() {
		val addedCount = (userUseCases.getSubscribersCount() - getSubscribersCountBeforeStream()).coerceAtLeast(0L)
		addedSubscribersCountTextProcessor.onNext(textUseCases.getCountText(addedCount))
	}

	/**
	 * clear() cancels the tip and collapse subscriptions and keeps streamDisposable usable. Each
	 * tip shown so far is re-sent with visible=false so the view removes it.
	 */
	private fun hideToolTip() = with(streamDisposable) {
		clear()
		val list = showedTips.map { it.copy(visible = false) }
		list.forEach {
			onboardingTipsProcessor.onNext(it)
		}
	}

	/**
	 * Without animation, the result carries no transition and the change is applied at once. The
	 * duration defaults to 500 ms unless a caller passes one.
	 */
	private fun getFadeAnimationData(
			visibility: Boolean,
			needAnimation: Boolean,
			animDuration: Long = 500
	): AnimationData {
		var transition: Transition? = null
		if (needAnimation) {
			transition = Fade(if (visibility) Fade.IN else Fade.OUT)
			transition.setDuration(animDuration)
		}
		return VisibilityAnimationData(visibility, transition)
	}

	/**
	 * An AutoTransition combined with a Slide toward the given edge, all run together with the
	 * medium duration.
	 */
	private fun getSlideAnimationData(
			visibility: Boolean,
			gravity: Int,
			needAnimation: Boolean
	): AnimationData {
		var transition: TransitionSet? = null
		if (needAnimation) {
			transition = AutoTransition().apply {
				setOrdering(TransitionSet.ORDERING_TOGETHER)
				setDuration(resourcesProvider.getNumber<Int>(R.integer.animation_duration_medium).toLong())
				addTransition(Slide(gravity))
			}
		}
		return VisibilityAnimationData(visibility, transition)
	}

	/**
	 * The Int visibility goes straight to the plain controls. The AnimationData controls fade in
	 * only for View.VISIBLE, so GONE and INVISIBLE both fade them out. The private icon is updated
	 * only in Private mode.
	 */
	private fun setVisibilityToStreamingControls(visibility: Int, needAnimation: Boolean) {
		likesAnimationVisibility.value = visibility
		paidsVisibility.value = visibility
		diamondPaidsVisibility.value = visibility
		if (selectedMode == StreamMode.Private) {
			privateStreamIconVisibility.value = visibility
		}
		headerVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
		actionsVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
		paidRatingVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
		chatVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
		scoreVisibility.postValue(getFadeAnimationData(visibility == View.VISIBLE, needAnimation))
	}

	private fun getSubscribersCountBeforeStream(): Long =
			streamsUseCases.getSubscribersBeforeStream()

	/**
	 * Applies MODER_JOIN and MODER_LEAVE messages in list order to a copy of the moderator list.
	 * Each one sets watcher to true or false on the matching moderator and moves that entry to the
	 * end. Unknown user ids and other message types are skipped. For example, [JOIN A, LEAVE A]
	 * leaves A with watcher=false.
	 */
	private fun mergeModeratorsUpdates(
			moderators: List<StreamUserModer>,
			moderationEnabled: Boolean,
			infoMessages: List<StreamInfoMessage>
	): Pair<List<StreamUserModer>, Boolean> {
		val modifiersList = moderators.toMutableList()
		val handledEventsOnly = infoMessages.map { message ->
			when (message.type) {
				StreamInfoMessage.Type.MODER_JOIN -> {
					true to message.userId
				}
				StreamInfoMessage.Type.MODER_LEAVE -> {
					false to message.userId
				}
				else -> null
			}
		}
				.filterNotNull()
		handledEventsOnly.forEach { event ->
			val moderator = modifiersList.firstOrNull { it.user.userId == event.second } ?: return@forEach
			modifiersList.remove(moderator)
			modifiersList.add(moderator.copy(watcher = event.first))
		}
		return modifiersList to moderationEnabled
	}

	/**
	 * Counts the moderators marked as watchers; the moderation flag is ignored.
	 */
	private fun onModeratorsCountChanged(moderatorsListAndEnabled: Pair<List<StreamUserModer>, Boolean>) {
		val (modifiersList, _) = moderatorsListAndEnabled
		val activeModersCount = modifiersList.count { it.watcher }.toLong()
		activeModersCountTextProcessor.onNext(textUseCases.getCountText(activeModersCount))
	}

	/**
	 * In Private mode the viewer text gets "/limit" appended, so 3 viewers with a limit of 10
	 * shows the count text followed by "/10". Other modes show the count text alone.
	 */
	private fun onStreamInfoUpdated(streamInfo: StreamInfo) {
		viewersCount = streamInfo.viewersCount
		val viersMessage = textUseCases.getCountText(streamInfo.viewersCount).let { message ->
			when (selectedMode) {
				StreamMode.Private -> "$message/${config.privateStreamViewersLimit}"
				else -> message
			}
		}
		viewersText.value = viersMessage

		voteUpCountTextProcessor.onNext(textUseCases.getCountText(streamInfo.voteCoinsCount))
		superLikesCountTextProcessor.onNext(textUseCases.getCountText(streamInfo.superLikeDiamondsCount))
	}

	/**
	 * The increment goes to animateLikes and the running total to the like count text.
	 */
	private fun onLikesUpdated(counterAndIncrement: Pair<Long, Int>) {
		val (counter, increment) = counterAndIncrement
		animateLikes.value = increment
		likesCountTextProcessor.onNext(textUseCases.getCountText(counter))
	}

	/**
	 * Low means below the configured fraction of the maximum music volume; for example, with a
	 * maximum of 15 and a fraction of 0.3 the threshold is 4.5, so 4 counts as low and 5 does not.
	 */
	private fun isLowVolume(): Boolean {
		val currentLevelVolume = audioUseCases.getCurrentAudioVolumeLevel(AudioManager.STREAM_MUSIC)
		val maxLevelVolume = audioUseCases.getMaxAudioVolumeLevel(AudioManager.STREAM_MUSIC)
		return currentLevelVolume < config.ttsConfig.lowVolumeLevel * maxLevelVolume
	}

	/**
	 * Takes only the first StreamingInfo and runs the block on the UI thread. If the flow
	 * completes empty, the block never runs.
	 */
	private fun withStreamingInfo(block: (StreamingInfo) -> Unit) {
		streamsUseCases.getStreamingInfoFlow()
				.firstElement()
				.subscribeOnIO()
				.observeOnUI()
				.subscribeDefault(block)
				.storeToComposite(compositeDisposable)
	}

	/**
	 * Stores the source for later private-share stats. The limit is the configured private viewer
	 * limit for a private stream and the current viewer count otherwise. Only Success results
	 * reach onShareViewersLoaded; other results are dropped.
	 */
	private fun shareStreamWithInfo(source: String, isPrivate: Boolean, info: StreamingInfo) {
		shareStatSource = source
		val limit = if (isPrivate) config.privateStreamViewersLimit.toLong() else viewersCount
		streamsUseCases.getStreamViewers(info.streamId, limit, null)
				.ofType(StreamViewersRequestResult.Success::class.java)
				.subscribeWithLogError { onShareViewersLoaded(isPrivate, it) }
				.storeToComposite(compositeDisposable)
	}

	private fun onShareViewersLoaded(
			isPrivate: Boolean,
			success: StreamViewersRequestResult.Success
	) {
		// The count sent is the private limit for a private stream and -1 otherwise.
		val list = success.list.map { it.user.user }
		val count = if (isPrivate) config.privateStreamViewersLimit else -1
		shareStreamFlow.onNext(list to count)
	}

	/**
	 * Always uses the short animation duration for the start area fade.
	 */
	private fun setStreamArea(show: Boolean, needAnimation: Boolean) {
		val animation = getFadeAnimationData(
				show,
				needAnimation,
				resourcesProvider.getNumber<Int>(R.integer.animation_duration_short).toLong()
		)
		startStreamAreaVisibility.postValue(animation)
	}

	/**
	 * First hides and forgets any shown tip whose anchor is missing from the new config. Then each
	 * tip with a known anchor is marked as shown, localized and sent as visible. With RUBLES
	 * scoring the base title and description are used; otherwise the alternate texts are used,
	 * falling back to the base ones.
	 */
	private fun onTipsConfigUpdated(tips: List<StreamOnboardingTipItemConfig>) {
		showedTips
				.filterNot { item -> tips.any { it.anchorId() == item.anchorViewId } }
				.let { filtered ->
					showedTips.removeAll(filtered)
					filtered
				}
				.forEach { state ->
					val newState = state.copy(visible = false)
					onboardingTipsProcessor.onNext(newState)
				}
		tips.forEach { tip ->
			val anchorId = tip.anchorId()
			val title = when (streamRatingUseCases.getRatingScoreType()) {
				RatingScore.RUBLES -> tip.title
				else -> tip.alterTitle ?: tip.title
			}
			val description = when (streamRatingUseCases.getRatingScoreType()) {
				RatingScore.RUBLES -> tip.description
				else -> tip.alterDescription ?: tip.description
			}
			anchorId?.let { id ->
				streamOnboardingUseCases.markAsShow(tip.description)
				val stubState = ToolTipItemViewState(
						anchorViewId = id,
						title = L10n.localize(title),
						description = L10n.localize(description),
						visible = true
				)
				onboardingTipsProcessor.onNext(stubState)
				showedTips += stubState
			}
		}
	}

	/**
	 * Called from the timer in setStreamStarted to collapse the stat panel.
	 */
	private fun collapseStatExpanded() {
		statExpandedStateProcessor.onNext(false)
	}

	/**
	 * Sends a private-share stat tagged with the last share source, then the chat share message;
	 * an error in sending is only logged.
	 */
	private fun sharePrivateStreamToUser(
			streamingInfo: StreamingInfo,
			userId: Long
	) {
		UnifyStatistics.clientShareStream(
				"friend",
				streamingInfo.streamId.toString(),
				"streaming",
				"private",
				shareStatSource
		)
		conversationUseCases.sendShareStreamMessage(
				ChatPeer(ChatPeer.Type.USER, userId),
				streamingInfo.streamId
		).subscribeWithLogError()
				.storeToComposite(compositeDisposable)
	}

	/**
	 * Clears only compositeDisposable.
	 */
	public override fun onCleared() {
		compositeDisposable.clear()
	}

	private fun loadStreamingConfig(cases: IConfigUseCases): StreamingConfig =
			cases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)

	private fun loadStreamingGoalConfig(cases: IConfigUseCases): StreamingGoalConfig =
			cases.getSafeJson(Config.STREAMING_GOAL, StreamingGoalConfig::class.java)

	/**
	 * mapOf keeps insertion order, so Public always comes before Private in the result.
	 */
	private fun loadAvailableModes(friendsUseCases: IFriendsUseCases): List<StreamMode> {
		return mapOf(
				StreamMode.Public to true,
				StreamMode.Private to (friendsUseCases.friendsCount() >= config.privateStreamsMinFriendsCount)
		)
				.filter { it.value }
				.keys
				.toList()
	}

	/**
	 * Only the fans tooltip has an anchor on this screen, the rating view; any other description
	 * gets null and is skipped by onTipsConfigUpdated.
	 */
	private fun StreamOnboardingTipItemConfig.anchorId(): Int? =
			when(description) {
				"stream_onboarding_tooltip_your_fans_description" -> R.id.rating
				else -> null
			}

	/**
	 * Events sent on internalEventsProcessor. onInternalEvent handles some of them, and the rest
	 * are only passed on to outside subscribers.
	 */
	enum class ControlsInternalEvents {
		DEFAULT,
		ON_START_CLICKED,
		ON_CLOSE_CLICKED,
		ON_CANCEL_START_CLICKED,
		ON_PERMISSION_CLICKED,
		ON_ENTER_IN_PIP_CLICKED,
		START_TIMER,
		CLOSE,
		SHOW_POST_STREAMING
	}


}
