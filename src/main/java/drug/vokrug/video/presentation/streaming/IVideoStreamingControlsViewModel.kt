/*
 * Defines the contract between the streaming controls screen and its view model. State goes out in
 * three forms: LiveData for view text and visibility, RxJava Flowables for event streams such as
 * dialog requests, sharing and stream start, and Compose State for counters. The methods carry
 * user actions, permission and connection changes, and animation choices back in. Stream mode runs
 * through streamModes, onModeSelected and currentMode, using the nested StreamMode enum.
 */
package drug.vokrug.video.presentation.streaming

import android.text.SpannableString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import drug.vokrug.AnimationData
import drug.vokrug.user.User
import drug.vokrug.video.presentation.views.StreamStatesView
import drug.vokrug.videostreams.ToolTipItemViewState
import io.reactivex.Flowable

interface IVideoStreamingControlsViewModel {

    val streamerOnboardingTooltipText: String

    /**
     * These MutableLiveData members (viewersText, headerLabelText, useFrontCamera,
     * goalWrapperVisibility) let any holder of the interface write values, not only observe them.
     */
    val viewersText: MutableLiveData<String>
    val currentMode: StreamMode
    val headerLabelText: MutableLiveData<String>
    val currentUserId: Long

    val currentUser: User

    val useFrontCamera: MutableLiveData<Boolean>
    val streamStartsInLabelText: SpannableString
    val goalWrapperVisibility: MutableLiveData<Int>
    /**
     * Uses the view's own StreamStatesView.StreamStates type, not the
     * drug.vokrug.videostreams.StreamStates that the close sheet handles.
     */
    val streamStatesViewStub: LiveData<StreamStatesView.StreamStates>
    val streamingStateStubUserInfo: Pair<Long?, String?>
    val privateStreamingStartButtonText: String
    val publicStreamingStartButtonText: String
    val switchCameraStartButtonVisible: Boolean

    val privateStreamIconVisibility: LiveData<Int>
    val streamIdOrNull: Long?
    val streamModes: List<StreamMode>
    val likesAnimationVisibility: LiveData<Int>
    val paidsVisibility: LiveData<Int>
    val diamondPaidsVisibility: LiveData<Int>
    /**
     * From here the visibility members use AnimationData rather than a bare Int.
     */
    val headerVisibility: LiveData<AnimationData>
    val closeButtonVisibility: LiveData<AnimationData>
    val chatVisibility: LiveData<AnimationData>
    val scoreVisibility: LiveData<AnimationData>
    val paidRatingVisibility: LiveData<AnimationData>
    val startStreamAreaVisibility: LiveData<AnimationData>
    val actionsVisibility: LiveData<AnimationData>
    val privateButtonVisibility: LiveData<Int>
    val animateLikes: LiveData<Int>
    val audioMutedVisibility: LiveData<Int>
    /**
     * Emits a String, the same type as the title parameter of showCloseBS.
     */
    val showCloseBottomSheetFlow: Flowable<String>
    val showErrorDialogFlow: Flowable<String>
    val showFatalErrorDialogFlow: Flowable<String>
    val shareStreamFlow: Flowable<Pair<List<User>, Int?>>
    /**
     * Has the same Pair<Long, Long> shape as the argument of setStreamStarted, whose parameter
     * name orders it stream first, then user.
     */
    val streamStartedFlow: Flowable<Pair<Long, Long>>
    val streamGoalWidgetDisplayFlow: Flowable<Boolean>
    /**
     * Its element type is nested in VideoStreamingControlsViewModelImpl, so this interface depends
     * on that implementation class.
     */
    val streamInternalEventsFlow: Flowable<VideoStreamingControlsViewModelImpl.ControlsInternalEvents>
    val onboardingTipViewState: Flowable<ToolTipItemViewState>
    val countdownTimerViewStateFlow: Flowable<CountdownTimerViewState>
    val lowVolumeNoticeViewStateFlow: Flowable<LowVolumeNoticeViewState>

    fun showStreamOnboardingTooltipFlow(): Flowable<String>

    fun showStreamerOnboardingStoriesControlsVisibilityFlow(): Flowable<Pair<Boolean, Boolean>>

    @Composable
    fun getLikesCountText(): State<String>

    @Composable
    fun getSuperLikesCountText(): State<String>

    @Composable
    fun getVoteUpCountText(): State<String>

    @Composable
    fun getActiveModersCountText(): State<String>

    @Composable
    fun getAddedSubscribersCountText(): State<String>

    @Composable
    fun getStatExpandedState(): State<Boolean>

    @Composable
    fun getUseFrontCameraState(): State<Boolean>

    fun setMicrophoneActive(active: Boolean)

    fun onEnterInPipClicked()

    fun onModeSelected(mode: StreamMode)

    fun showWaitPermissions()

    fun onPermissionsClicked()

    fun onShareClicked()

    fun hideAllControls(needAnimation: Boolean)

    fun showStartStreamArea(needAnimation: Boolean)

    fun hideStartStreamArea(needAnimation: Boolean)

    fun onCloseClicked()

    fun setPreviewStarted(needAnimation: Boolean)

    fun onStartStreamClicked()

    fun onCancelStreamStartClicked()

    fun onSwitchCameraClicked()

    fun showCloseBS(title: String)

    fun showStreamOnboardingStories()

    fun setLostConnection()

    fun setRestoreConnection()

    fun prepareViewsForStartedStream(needAnimation: Boolean)

    fun setStreamStarted(streamAndUser: Pair<Long, Long>)

    fun resetStreamPaidsAnimationTriggers()

    fun setOnboardingTooltipShown()

    fun showError(error: String)

    fun showFatalError(error: String)

    fun onConfirmClose()

    fun closeWithoutResults()

    fun sharePrivateStream(listUsersId: List<Long>)

    fun onStartStreamUIHiddenStateChanged(hidden: Boolean)

    fun hideLowVolumeNotice()

    fun reduceStreamGoalScale()

    fun isPipAvailable(): Boolean

    /**
     * Keeps visibility and the start flag apart, so the timer's visibility and its starting are
     * set separately.
     */
    data class CountdownTimerViewState(val visibility: Int, val startTimer: Boolean)
    data class LowVolumeNoticeViewState(val isShow: Boolean)

    /**
     * Each mode holds a lowercase label: public, premium or private.
     */
    enum class StreamMode(val statPrivacy: String) {
        Public("public"),
        Premium("premium"),
        Private("private")
    }
}
