package drug.vokrug.video.domain

import android.content.Context
import android.media.MediaFormat
import android.util.DisplayMetrics
import com.lannetia.subscriptions.domain.ISubscriptionsRepository
import com.squareup.picasso.Picasso
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginService
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.VipViewersRepository
import drug.vokrug.video.data.server.StreamListDistanceInfo
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase
import drug.vokrug.videostreams.IStreamBlockedUseCase
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType
import java.util.HashMap

@UserScope
class VideoStreamUseCasesImpl(
    private val vipViewersRepository: VipViewersRepository,
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val streamFansUseCases: IStreamFansUseCases,
    private val streamBlockedUseCase: IStreamBlockedUseCase,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val giftOffersUseCases: IStreamingGiftOffersUseCases,
    private val streamingGiftStatsUseCases: IStreamingGiftStatsUseCases,
    private val streamActionsPanelUseCase: IStreamActionsPanelUseCase,
    private val resourcesLoaderUseCases: IResourceLoaderUseCases,
    private val configUseCases: IConfigUseCases,
    private val subscriptionsRepository: ISubscriptionsRepository,
    private val picasso: Picasso,
    private val context: Context,
    loginService: ILoginService
) : IVideoStreamUseCases, IDestroyable {

    private val requests: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private var listenStreamUpdatesDisposable: HashMap<Long, io.reactivex.disposables.Disposable> = HashMap()

    private var listenMinTtsPriceDisposable: HashMap<Long, io.reactivex.disposables.Disposable> = HashMap()

    companion object {
        // This is read once when the class loads, so later config changes are not seen.
        private val LIST_LIMIT: Long = Config.getLongValue(Config.LIST_CHUNK_KEY)

        private val DEFAULT_STREAMS_LIST =
                listOf(StreamListType.TOP, StreamListType.REGION, StreamListType.SUBSCRIPTIONS)

        private val DEFAULT_DISTANCE_INFO = StreamListDistanceInfo()
    }

    private val likesHelpers: HashMap<Long, LikesHelper> = HashMap()

    private val currentUserId: Long

    private val listRequestsDisposables: HashMap<StreamListType, io.reactivex.disposables.Disposable> = HashMap()

    private val previewSize: Int

    init {
        // The id is captured once, so it stays the same for this instance's whole life.
        currentUserId = userUseCases.currentUserId

        // Reports which audio/video codecs the device offers for decoding and encoding streams
        kotlin.runCatching {
            // Any exception from the codec queries is only logged, so a failing codec lookup never
            // stops this use case from being built.
            UnifyStatistics.clientStreamsHardwareInfo(
                rs.m_2.b(MediaFormat.MIMETYPE_AUDIO_AAC, false).size > 0,
                rs.m_2.b(MediaFormat.MIMETYPE_VIDEO_AVC, false).size > 0,
                rs.o.l(MediaFormat.MIMETYPE_VIDEO_HEVC, false),
                rs.m_2.b(MediaFormat.MIMETYPE_AUDIO_AAC, true).size > 0,
                rs.o.l(MediaFormat.MIMETYPE_VIDEO_AVC, true),
                rs.o.l(MediaFormat.MIMETYPE_VIDEO_HEVC, true)
            )
        }.onFailure { throwable ->
            CrashCollector.logException(throwable)
        }

        // The access state is requested once at construction, before the relogin subscription
        // exists, so the first login is covered too.
        requestStreamingAccessState()
        // Streaming access is requested again after every relogin
        requests.add(
            loginService.loginState
                    .filter { it == ILoginService.LoginState.RELOGIN }
                    .subscribeWithLogError { requestStreamingAccessState() }
        )
        // The density is read once, so the preview size stays fixed for this instance. Densities
        // up to DENSITY_HIGH (240 dpi) use the low size; 320 dpi and above use the high size.
        previewSize =
                (if (context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                    getStreamingConfig().previewLowSize
                } else {
                    getStreamingConfig().previewHighSize
                })

        requests.add(
            streamsRepository
                    .listenGiftUpdates()
                    .subscribeWithLogError { virtualGift ->
                        val file = virtualGift.file
                        // Gifts with a null or empty file name are skipped, so no image preload
                        // starts for them.
                        if (!file.isNullOrEmpty()) {
                            preloadStreamGiftImages(virtualGift.file)
                        }
                    }
        )

        // Having any positive donatorExpirationTime counts as donator here. Because of
        // distinctUntilChanged, recent animations are cleared only on the first emission or on a
        // change to donator, not on every user update.
        requests.add(
            userUseCases.getSharedUserObserver(userUseCases.currentUserId)
                    .map { user -> user.donatorExpirationTime > 0 }
                    .distinctUntilChanged()
                    .subscribeOnIO()
                    .subscribeWithLogError { isDonator ->
                        if (isDonator) {
                            streamingGoalsUseCases.clearRecentGiftAnimations()
                        }
                    }
        )
    }
}
