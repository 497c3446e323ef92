/*
 * Builds the streamer's on-stream controls in three steps: onCreateView inflates the data-bound
 * layout and hands it the view model, onViewCreated wires the stream picture, the low-volume
 * notice and four Compose views, and onStart subscribes to the view model's event flows. The
 * binding field is the state these steps share. It lives from onCreateView to onDestroyView, and
 * each callback that may run later reads it with a null check and does nothing once the view is
 * gone. When the stream starts, its widgets are added as child fragments in one transaction.
 * Dialogs, bottom sheets and the user picker also go through childFragmentManager.
 */
package drug.vokrug.video.presentation.streaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ISelectNavigator
import drug.vokrug.ITimerUseCases
import drug.vokrug.L10n
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.getStatusBarHeight
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamingControlsFragmentLayoutBinding
import drug.vokrug.video.presentation.chat.StreamChatFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment
import drug.vokrug.video.presentation.score.ScoreViewersContainerFragment
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.CountdownTimerViewState
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.LowVolumeNoticeViewState
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.StreamMode
import drug.vokrug.video.presentation.streaming.compose.StreamHeader
import drug.vokrug.video.presentation.streaming.compose.StreamHeaderViewState
import drug.vokrug.video.presentation.streaming.compose.StreamerActionsWidget
import drug.vokrug.video.presentation.streaming.compose.StreamerControlsScreen
import drug.vokrug.video.presentation.streaming.compose.StreamerStatsWidget
import drug.vokrug.video.presentation.views.LikesAnimationDrawable
import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The broadcaster's controls layer over the camera preview. The layout is data-bound to the
 * controls view model; the start-stream area, the stats, the actions and the header are Compose
 * views fed from the same view model. Dialogs, sharing and the stream's child widgets follow the
 * view model's event flows.
 */
class VideoStreamingControlsFragment : DaggerBaseFragment<IVideoStreamingControlsViewModel>() {

    /**
     * Filled by injection; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var streamUseCases: IVideoStreamUseCases
    @Inject lateinit var imageUseCases: IImageUseCases
    @Inject lateinit var timerUseCases: ITimerUseCases
    @Inject lateinit var commonNavigator: ICommonNavigator
    @Inject lateinit var streamingNavigator: IVideoStreamNavigator
    @Inject lateinit var streamingDialogsNavigator: IVideoStreamWeakDialogsNavigator
    @Inject lateinit var selectNavigator: ISelectNavigator
    @Inject lateinit var commandsProvider: INavigationCommandProvider

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after its
     * view is destroyed; code that may run outside that window must read it with a null check.
     */
    private var binding: VideoStreamingControlsFragmentLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VideoStreamingControlsFragmentLayoutBinding.inflate(inflater, container, false)
        // LiveData expressions in the layout follow the view's lifecycle, not the fragment's, so
        // their updates stop when the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bindingViewModel = viewModel
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val statusBarHeight = getStatusBarHeight(requireContext())

        binding.streamingState.setImageProviders(streamUseCases.getStreamPicasso(), imageUseCases)
        // Either part of the stub user info may be null: a missing photo id becomes 0 and a
        // missing nick becomes an empty nick before they reach the view.
        val (photoId, nick) = viewModel.streamingStateStubUserInfo
        binding.streamingState.setUserInfo(photoId ?: 0L, nick ?: "")
        // The notice starts hidden; updateLowVolumeNotice shows it later from
        // lowVolumeNoticeViewStateFlow, and a tap asks the view model to hide it.
        binding.lowVolumeNotice.root.isVisible = false
        binding.lowVolumeNotice.root.setOnClickListener { viewModel.hideLowVolumeNotice() }

        // A tap on the stream hints marks the onboarding tooltip as shown, then opens the
        // onboarding stories.
        binding.areaStartStreamUiWrapperCompose.setContent {
            StreamerControlsScreen(
                viewModel = viewModel,
                statusBarHeight = statusBarHeight,
                onStreamHintsClick = {
                    viewModel.setOnboardingTooltipShown()
                    viewModel.showStreamOnboardingStories()
                }
            )
        }
        binding.statsComposeView.setContent {
            StreamerStatsWidget(
                moderatorsText = viewModel.getActiveModersCountText().value,
                superLikesText = viewModel.getSuperLikesCountText().value,
                votesText = viewModel.getVoteUpCountText().value,
                subscribersText = viewModel.getAddedSubscribersCountText().value,
                likesText = viewModel.getLikesCountText().value,
                initiallyExpanded = viewModel.getStatExpandedState().value
            )
        }
        binding.actionsComposeView.setContent {
            // The mute state comes from the audioMutedVisibility LiveData; until it emits,
            // INVISIBLE is used, which counts as not muted.
            val mutedVisibility = viewModel.audioMutedVisibility.observeAsState(View.INVISIBLE).value
            // Only VISIBLE means muted. Example: VISIBLE gives isMuted true, so a mic tap calls
            // setMicrophoneActive(true); INVISIBLE or GONE gives false.
            val isMuted = mutedVisibility == View.VISIBLE
            StreamerActionsWidget(
                modifier = Modifier,
                isMuted = isMuted,
                showArrowButton = viewModel.isPipAvailable(),
                onArrowClick = viewModel::onEnterInPipClicked,
                // A muted microphone is switched on again, an active one is muted.
                onMicClick = { viewModel.setMicrophoneActive(isMuted) },
                onShareClick = viewModel::onShareClicked
            )
        }
        // The header's states come from the timer flow built by getStreamHeaderViewState, for the
        // user that is current when the content composes.
        binding.header.setContent {
            StreamHeader(getStreamHeaderViewState(viewModel.currentUser))
        }
    }

    /**
     * Each event flow is observed on the UI thread before it touches views or the fragment
     * manager, and each subscription goes into onStartSubscription, apart from the picker
     * subscription, which shareStream keeps in onCreateSubscription.
     */
    override fun onStart() {
        super.onStart()
        viewModel.showCloseBottomSheetFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { showCloseBottomSheet() }
            .storeToComposite(onStartSubscription)
        viewModel.showErrorDialogFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::showError)
            .storeToComposite(onStartSubscription)
        viewModel.showFatalErrorDialogFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::showFatalError)
            .storeToComposite(onStartSubscription)
        viewModel.shareStreamFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (viewers, count) -> shareStream(viewers, count) }
            .storeToComposite(onStartSubscription)
        // A repeated emission adds nothing: addStreamFragments returns as soon as the chat
        // fragment exists.
        viewModel.streamStartedFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (streamId, streamerId) -> addStreamFragments(streamId, streamerId) }
            .storeToComposite(onStartSubscription)
        viewModel.streamInternalEventsFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onInternalEvent)
            .storeToComposite(onStartSubscription)
        viewModel.countdownTimerViewStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::updateCountdown)
            .storeToComposite(onStartSubscription)
        viewModel.lowVolumeNoticeViewStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::updateLowVolumeNotice)
            .storeToComposite(onStartSubscription)
        // The binding is read when the value arrives, so a visibility change that comes after the
        // view is gone is dropped.
        viewModel.streamGoalWidgetDisplayFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { visible -> binding?.streamGoalWrapper?.isVisible = visible }
            .storeToComposite(onStartSubscription)
    }

    /**
     * Dropping the binding lets the view tree be collected while the fragment object lives on;
     * flow callbacks that come later find null and do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The streamer's header shows the current user with the stream timer, as long as the timer
     * runs.
     */
    private fun getStreamHeaderViewState(user: User): Flowable<StreamHeaderViewState> =
        timerUseCases.timerFlow
            .subscribeOnIO()
            .map { time ->
                StreamHeaderViewState(
                    ImageSource.Avatar(ImageType.AVATAR.getListRef(user.photoId), user.nick),
                    UserInfoWidgetUserData.fromUser(user),
                    viewModel.currentMode == StreamMode.Private,
                    true,
                    false,
                    false,
                    time
                )
            }

    /**
     * Only START_TIMER, SHOW_POST_STREAMING and CLOSE concern the fragment: the first starts the
     * header timer, and the other two stop it.
     */
    private fun onInternalEvent(event: VideoStreamingControlsViewModelImpl.ControlsInternalEvents) {
        when (event) {
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.START_TIMER -> timerUseCases.startTimer()
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.SHOW_POST_STREAMING,
            VideoStreamingControlsViewModelImpl.ControlsInternalEvents.CLOSE -> {
                timerUseCases.stopTimer()
                // Ending the stream also dismisses every bottom sheet still open in the child
                // fragment manager.
                streamingDialogsNavigator.dismissAllBs(childFragmentManager)
            }
            else -> {
                // handled by the view model
            }
        }
    }

    /**
     * The sheet offers to minimize only when picture-in-picture is available, and it shows the
     * time the timer has run so far; CLOSE_BS_TAG names it in childFragmentManager.
     */
    private fun showCloseBottomSheet() {
        CloseStreamingBottomSheet.create(
            CloseStreamingBSArgs(
                hasMinimizeAction = viewModel.isPipAvailable(),
                currentStreamTime = timerUseCases.currentTime
            )
        ).show(childFragmentManager, CLOSE_BS_TAG)
    }

    private fun showError(error: String) {
        // requireActivity throws if the fragment is no longer attached to an activity when the
        // error arrives.
        commonNavigator.showInfoUi(requireActivity(), L10n.localize("ok"), null, error)
    }

    /**
     * After a fatal error the screen can't go on: the dialog is shown and the stream is closed
     * without results.
     */
    private fun showFatalError(error: String) {
        showError(error)
        viewModel.closeWithoutResults()
    }

    /**
     * A count of -1 marks a public share, which goes through the common share sheet. Otherwise the
     * streamer picks up to count friends, with the present viewers preselected, and they get the
     * invitation.
     */
    private fun shareStream(viewers: List<User>, count: Int?) {
        // Without a stream id there is nothing to share, so the request is dropped.
        val streamId = viewModel.streamIdOrNull ?: return
        // Example: a count of null or -1 opens the common share sheet, while a count of 0 or more
        // opens the user picker, with count passed on as its limit.
        if (count == null || count < 0) {
            streamingNavigator.share(childFragmentManager, streamId, "on_stream_action")
            return
        }
        // The ids of the chosen users go to sharePrivateStream on the UI thread.
        selectNavigator.selectUsers(
            childFragmentManager,
            SHARE_TAG,
            L10n.localize("streaming_invite"),
            "",
            R.drawable.ic_arrow_forward_white_24dp,
            SelectionMode.HERE_AND_NOW,
            true,
            true,
            1,
            count,
            viewers.map { it.userId }
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { users -> viewModel.sharePrivateStream(users.map { it.userId }) }
            .storeToComposite(onCreateSubscription)
    }

    /**
     * The visibility comes straight from the state as a View visibility constant; startTimer plays
     * the countdown animation, and otherwise any running animation is cancelled.
     */
    private fun updateCountdown(state: CountdownTimerViewState) {
        val binding = binding ?: return
        binding.countdownTimerWrapper.visibility = state.visibility
        if (state.startTimer) {
            binding.countdownTimerAnim.playAnimation()
        } else {
            binding.countdownTimerAnim.cancelAnimation()
        }
    }

    /**
     * With the view gone, the binding is null and the update is skipped.
     */
    private fun updateLowVolumeNotice(state: LowVolumeNoticeViewState) {
        binding?.lowVolumeNotice?.root?.isVisible = state.isShow
    }

    /**
     * The stream's widgets come in once the stream has an id: chat, paid messages, fans rating,
     * goal, animations and the viewers score, each in its container.
     */
    private fun addStreamFragments(streamId: Long, streamerId: Long) {
        val binding = binding ?: return
        // The chat tag guards the whole transaction: once a chat fragment is in the child manager,
        // no widget is replaced again.
        if (childFragmentManager.findFragmentByTag(CHAT_TAG) != null) return
        // commitAllowingStateLoss lets the widgets be added even when the stream start arrives
        // after the state was saved; such a transaction is then not kept in the saved state. The
        // best-fans fragment is tagged so that it can be found by BestFansRatingFragment.TAG.
        childFragmentManager.beginTransaction()
            .replace(binding.chatFragment.id, StreamChatFragment.create(streamId, streamerId), CHAT_TAG)
            .replace(binding.tts.id, VideoStreamTtsPaidFragment.create(streamId, true))
            .replace(binding.diamondPaid.id, VideoStreamDiamondPaidFragment.create(streamId, true))
            .replace(binding.rating.id, BestFansRatingFragment.create(streamId, true), BestFansRatingFragment.TAG)
            .replace(binding.streamGoalFragment.id, StreamGoalWidgetFragment.create(streamerId, streamId))
            .replace(binding.streamGoalCompletedAnimation.id, StreamGoalCompletedAnimationFragment.create(streamId))
            .replace(binding.paid.id, StreamAnimationsQueueFragment.create(streamId, true))
            .replace(binding.scoreViewersFragment.id, ScoreViewersContainerFragment.create(streamerId, streamId))
            .commitAllowingStateLoss()
    }

    companion object {
        private const val CLOSE_BS_TAG = "CloseStreamingBottomSheet"
        private const val SHARE_TAG = "VideoStreamingControlsShare"
        private const val CHAT_TAG = "StreamChatFragment"

        // Binding adapter of the layout's animateLikes expression: floats up as many likes as the
        // view model's animateLikes holds. The drawable is put on the view at the first call.
        @JvmStatic
        @BindingAdapter("animateLikes")
        fun animateLikes(view: ImageView, count: Int) {
            // A view whose drawable is of another kind gets a new LikesAnimationDrawable in its
            // place; later calls reuse it, so likes already in flight keep going.
            val drawable = view.drawable as? LikesAnimationDrawable
                ?: LikesAnimationDrawable(view.resources).also { view.setImageDrawable(it) }
            drawable.animateN(count)
        }
    }
}
