/*
 * Backs the stream categories screen: it gives the ordered category list, says whether rules are
 * available, and navigates to stream creation or the rules screen. In init, one subscription
 * combines the user's own streaming state with the scroll-driven visibility from
 * StreamListFabScrollHandler. It pushes the result into a processor that always replays its latest
 * value to the screen. That subscription lives in compositeDisposable until onCleared. Refreshing
 * does no loading here: it only raises a flag on the refresh use case.
 */
package drug.vokrug.video.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.StreamListsRefreshUseCase
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamingInfo

@StabilityInferred(parameters = 0)
class StreamCategoriesViewModelImpl(
    private val streamUseCases: IVideoStreamUseCases,
    private val commandNavigator: ICommandNavigator,
    private val streamListRefreshUseCase: StreamListsRefreshUseCase,
    streamListFabScrollHandler: StreamListFabScrollHandler,
    configUseCases: IConfigUseCases,
) : ViewModel(), IStreamCategoriesViewModel {

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Starts at true, so the button shows before the combined flow first emits.
     */
    private val floatingActionButtonViewState: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(true)

    override var needShowInterstitial = false

    /**
     * Read once at construction, so hasRules never sees a config change made later.
     */
    private val config: StreamingConfig =
        configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)

    override val floatingActionButtonVisibleState: io.reactivex.Flowable<Boolean>
        get() = floatingActionButtonViewState

    init {
        // a stream can be started only while no own stream is active
        val canStreamFlow = streamUseCases.getStreamingInfoFlow()
            .map { info: StreamingInfo -> info.state }
            .map { state: StreamingInfo.StreamingState -> state == StreamingInfo.StreamingState.ACTIVE }
            .map { streamIsActive: Boolean -> !streamIsActive }
        // Emits only after both sources have emitted, and the scroll handler's processor already
        // holds a value, so the streaming info flow gates the first value. Example: state ACTIVE
        // with the button scrolled into view gives !true && true = false.
        val fabVisibleFlow = io.reactivex.Flowable.combineLatest(
            canStreamFlow,
            streamListFabScrollHandler.fabIsShownFlow
        ) { canStream: Boolean, showFab: Boolean -> canStream && showFab }
        // Drops consecutive equal values, so the processor gets only changes: true, true, false
        // becomes true, false.
        io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(fabVisibleFlow, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
            .observeOnIO()
            .subscribeWithLogError(floatingActionButtonViewState::onNext)
            .storeToComposite(compositeDisposable)
    }

    /**
     * Fetched from the use case on every read, not cached.
     */
    override val streamCategories: List<StreamListType>
        get() = streamUseCases.getStreamsListOrder()

    override fun hasRules(): Boolean {
        return config.rulesUrl.isNotEmpty()
    }

    override fun createStream() {
        val directions = StreamingNavigationGraphDirections.createStream()
        commandNavigator.navigate(NavigationCommand.To(directions))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the init subscription, which stops further updates to
        // floatingActionButtonViewState.
        compositeDisposable.clear()
    }

    override fun refreshStreamList() {
        streamListRefreshUseCase.setNeedRefreshStreamList(true)
    }

    override fun showStreamRules() {
        val directions = StreamingNavigationGraphDirections.showStreamRules()
        commandNavigator.navigate(NavigationCommand.To(directions))
    }
}
