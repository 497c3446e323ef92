/*
 * Turns a stream's paid-event list into a timed sequence of diamond-gift view states for a
 * fragment. The init pipeline keeps only new diamond gifts and releases them one at a time, gated
 * by giftStateProcessor. For each gift it waits for the animation download or a timeout, builds a
 * ShownViewState, and follows it with HiddenViewState after diamondPaidTTL. The view calls
 * showNextGift to release the next gift, and every gift-state change is mirrored into the
 * animation-order use case. diamondPaidStateFlow withholds states while the goal progress
 * animation is showing.
 */
package drug.vokrug.video.presentation.paid

import androidx.lifecycle.ViewModel
import com.lannetia.audio.R
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.server.data.loading.FileExtension
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.firstStreamerId
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.io.File
import java.util.concurrent.TimeUnit

class VideoStreamDiamondPaidFragmentViewModelImpl(
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long,
    private val userUseCases: IUserUseCases,
    private val messageBuilder: IRichTextInteractor,
    private val configUseCases: IConfigUseCases,
    private val resourceProvider: IResourcesProvider,
    private val resourceLoader: IResourceLoaderUseCases,
    private val audioUseCases: IAudioUseCases,
    private val streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase,
) : ViewModel(), IVideoStreamDiamondPaidFragmentViewModel {

    /**
     * Gate for the ordered gift flow: gifts are released only while the state is READY_SHOW_NEXT.
     */
    enum class GiftState {
        READY_SHOW_NEXT,
        SHOWING
    }

    private val showUserProcessor = PublishProcessor.create<ShowUserInfo>()
    private val diamondPaidsProcessor = BehaviorProcessor.create<DiamondPaidViewState>()
    /**
     * Starts at READY_SHOW_NEXT and replays its latest value, so the first gift of a list can pass
     * the gate at once.
     */
    private val giftStateProcessor = BehaviorProcessor.createDefault(GiftState.READY_SHOW_NEXT)
    private val compositeDisposable = CompositeDisposable()
    /**
     * The gift most recently released by the gate; getDiamondGifts uses its time to avoid showing
     * the same gift again when the list is re-emitted.
     */
    private var lastShownGift: VideoStreamPaid? = null

    /**
     * Read once, on first access from any of the pipelines or from
     * playNewDiamondGiftNotificationSound.
     */
    private val config = lazy {
        configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
    }

    init {
        // Captured once, so only paids whose time is later than the moment this view model was
        // created count as new.
        val currentTime = System.currentTimeMillis()
        // Tells the shared order use case whether a diamond gift is on screen.
        compositeDisposable.add(giftStateProcessor.observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { state ->
                    when (state) {
                        GiftState.READY_SHOW_NEXT -> streamPaidsAnimationOrderUseCase.setStreamGiftIsShowing(false)
                        GiftState.SHOWING -> streamPaidsAnimationOrderUseCase.setStreamGiftIsShowing(true)
                        else -> {}
                    }
                })

        // switchMap drops the ordered flow of the previous list whenever a new list arrives. The
        // lastShownGift filter keeps an already released gift from being queued again.
        compositeDisposable.add(IOScheduler.subscribeOnIO(streamUseCases.getStreamPaidListFlow(streamId))
                .map { getDiamondGifts(it, currentTime) }
                .filter { it.isNotEmpty() }
                .switchMap(::getDiamondGiftsInOrderFlow)
                .flatMap(::downloadAnimationIfNeed)
                .map { paid ->
                    val user = getUser(paid.userId)
                    val animation = getAnimation(paid.animationId)
                    // A source equal to 1L selects the profile text and sets the fromProfile flag.
                    val fromProfile = paid.source == 1L
                    val text = if (fromProfile) {
                        L10n.localize("stream_sent_gift_from_profile")
                    } else {
                        L10n.localizeSex("stream_sent_gift", user.sex)
                    }
                    // The animation flag is true when a cached animation file was found, or when
                    // the gift is a VIP gift even without a file.
                    DiamondPaidViewState.ShownViewState(
                            paid.giftId ?: 0L,
                            user.copy(vipLevel = userUseCases.getVisibleVipLevel(user.userId)),
                            messageBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES),
                            paid.isVipGift,
                            text,
                            animation != null || paid.isVipGift,
                            animation,
                            paid.animationId.toString(),
                            fromProfile
                    )
                }
                .flatMap { shownState ->
                    // show the gift, then hide it once the TTL interval ticks
                    Flowable.zip(
                            Flowable.fromIterable(listOf(shownState, DiamondPaidViewState.HiddenViewState)),
                            Flowable.interval(0L, config.value.diamondPaidTTL, TimeUnit.MILLISECONDS)
                    ) { viewState, _ -> viewState }
                }
                .subscribeWithLogError(diamondPaidsProcessor::onNext))
        // Registers the sound with the same first and third arguments (2) that
        // playNewDiamondGiftNotificationSound passes to playFromSoundPool.
        audioUseCases.putToSoundPool(2, R.raw.diamond_stream_paid, 2)
    }

    private fun getDiamondGifts(list: List<VideoStreamPaid>, paidsTime: Long): List<VideoStreamPaid> {
        // Example: with TTL 5 and a creation time of 1000, a diamond gift at time 1200 is kept
        // only while it is less than 5000 ms old. A non-diamond gift or one at time 900 is
        // dropped.
        val diamondPaids = list.filter { it.isDiamondPaid && it.isNewPaid(paidsTime) }
        // Every gift not newer than the last shown gift (compared by time) is dropped. If nothing
        // is newer, the result is empty and the filter downstream discards it.
        if (diamondPaids.isNotEmpty() && lastShownGift != null) {
            // keep only the gifts that follow the last shown one
            return diamondPaids
                    .filter { it.time > (lastShownGift?.time ?: 0L) }
        }
        // No gift has been released yet, so every new diamond gift is kept.
        return diamondPaids
    }

    /**
     * zip pairs each gift with one READY_SHOW_NEXT emission. downloadAnimationIfNeed then switches
     * the state to SHOWING, so with three gifts only the first passes at once. Each later gift
     * waits for a showNextGift call.
     */
    fun getDiamondGiftsInOrderFlow(gifts: List<VideoStreamPaid>): Flowable<VideoStreamPaid> =
            Flowable.zip(
                    Flowable.fromIterable(gifts),
                    giftStateProcessor.filter { it == GiftState.READY_SHOW_NEXT }
            ) { paid, _ ->
                lastShownGift = paid
                paid
            }

    fun downloadAnimationIfNeed(paid: VideoStreamPaid): Flowable<VideoStreamPaid> {
        // Closes the gate before any download starts, so a slow download cannot let the next gift
        // through.
        giftStateProcessor.onNext(GiftState.SHOWING)
        // A zero animationId or a VIP gift skips the download.
        return if (paid.animationId != 0L && !paid.isVipGift) {
            // Emits the gift only once the download reaches 100 percent. The ambWith timer below
            // races it, and whichever emits first wins.
            resourceLoader.getAnimatedGift(paid.animationId)
                    .filter { it.downloadedPercent == 100 }
                    .map {
                        paid
                    }
                    // if the download is too slow, show the gift without animation
                    .ambWith(
                            Flowable.timer(config.value.giftAnimationTimeout, TimeUnit.MILLISECONDS)
                                    .map {
                                        // Clearing animationId makes getAnimation return null, so
                                        // the gift is shown without animation.
                                        paid.copy(animationId = 0L)
                                    }
                    )
        } else {
            Flowable.just(paid)
        }
    }

    /**
     * Looks up the cached JSON animation file. It returns null when the animation is disabled,
     * absent from the cache, or when the lookup throws, in which case the exception is logged.
     */
    private fun getAnimation(animationId: Long): File? {
        var animation: File? = null
        if (animationId != 0L && streamUseCases.canShowDiamondGiftAnimation()) {
            try {
                val cacheDir = File(resourceProvider.getContext().cacheDir, LOTTIE_ANIM_DIR_NAME)
                // Creates the cache directory if it is missing, so the storage path exists before
                // the lookup.
                cacheDir.mkdirs()
                val storage = PersistentStorage(cacheDir.path)
                val file = storage.getExistingFile(animationId, FileExtension.JSON)
                if (file?.exists() == true) return file
                return null
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }
        return animation
    }

    private fun getUser(userId: Long): User = userUseCases.getSharedUser(userId)

    private val VideoStreamPaid.isDiamondPaid
        get() = type == VideoStreamPaid.Type.GIFT && currency == VideoStreamPaid.Currency.DIAMONDS

    /**
     * Both conditions must hold: the paid is younger than diamondPaidTTL * 1000 ms, and its time
     * is after the view model's creation time.
     */
    private fun VideoStreamPaid.isNewPaid(paidsTime: Long): Boolean {
        return System.currentTimeMillis() - time < config.value.diamondPaidTTL * 1000 && time > paidsTime
    }

    /**
     * While the goal progress flag is true every state is dropped. When the flag turns false,
     * combineLatest re-emits the latest gift state. distinctUntilChanged suppresses it if it
     * equals the last state delivered.
     */
    override val diamondPaidStateFlow: Flowable<DiamondPaidViewState> get() {
        return Flowable
                .combineLatest(
                        diamondPaidsProcessor,
                        streamPaidsAnimationOrderUseCase.getStreamGoalProgressIsShowingFlow()
                ) { state, isProgressShowing -> state to isProgressShowing }
                // leave space for goal progress animation
                .filter { !it.second }
                .map { it.first }
                .distinctUntilChanged()
    }

    override val streamIdForTest: Long get() = streamId

    /**
     * Disposes the gate mirror, the gift pipeline and any pending click lookups.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The user id is emitted together with the stream's first streamer and stream id, tagged with
     * the "diamond_gift" source.
     */
    override fun onItemClicked(userId: Long, isForStreamer: Boolean) {
        compositeDisposable.add(streamUseCases.getStreamInfoMaybe(streamId)
                .subscribeWithLogError { streamInfo ->
                    showUserProcessor.onNext(ShowUserInfo(userId, streamInfo.firstStreamerId, streamInfo.id, "diamond_gift"))
                })
    }

    override fun playNewDiamondGiftNotificationSound() {
        audioUseCases.playFromSoundPool(
                2,
                config.value.newDiamondGiftNotificationVolumeLevel,
                2,
                false,
                1.0f
        )
    }

    /**
     * Reopens the gate. The next buffered gift, if there is one, is released and the gate closes
     * again.
     */
    override fun showNextGift() {
        giftStateProcessor.onNext(GiftState.READY_SHOW_NEXT)
    }

    /**
     * A PublishProcessor keeps no value for later subscribers, so only those subscribed when a
     * click resolves receive it.
     */
    override fun showUserInfo(): Flowable<ShowUserInfo> {
        return showUserProcessor
    }

    companion object {
        private const val LOTTIE_ANIM_DIR_NAME = "lottie"
    }
}
