package drug.vokrug.video.domain

import android.content.Context
import android.os.Build
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo
import javax.inject.Inject
import zennonia.controller.StreamingController
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.services.AuthData
import zennonia.services.ClientInfo
import io.reactivex.Flowable

@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    globalUseCases: IGlobalUseCases,
    private val streamsRepository: IVideoStreamRepository,
    private val userRepository: IUserRepository,
    private val streamEventInteractor: IStreamEventInteractor,
    private val context: Context
) : IVideoStreamUseCases, IDestroyable {

    override fun updateEarnedCurrencyBalance(
        streamId: Long,
        earnedCash: StreamEarnedCash,
    ) {
        streamsRepository.setStreamEarnedCash(streamId, earnedCash)
    }

    override fun updateStreamInfoLegacy(streamInfo: StreamInfo, isFinished: Boolean) {
        streamsRepository.updateStreamInfo(streamInfo)
        // The stream info is stored before the id is marked finished.
        if (isFinished) streamsRepository.addFinishedStreamId(streamInfo.id)
    }

    /**
     * The gift list depends on the streamer's sex, so gifts are requested only after that lookup
     * emits.
     */
    override fun getStreamAvailableGiftsFlow(streamId: Long, isVipGiftsList: Boolean): Flowable<List<StreamGiftData>> =
        getStreamerSexIsMaleMaybe(streamId).flatMapPublisher {
            streamEventInteractor.getAvailableGifts(
                isVipGiftsList,
                it
            )
        }

    override fun getStreamingController(
        isForStreamer: Boolean,
        context: Context?,
        views: Any?,
        authData: Any?,
        host: String,
        port: Int,
        streamUUID: String,
    ): StreamingController {
        // Version info is always taken from the application context held by this class
        val packageInfo = this.context.packageManager.getPackageInfo(this.context.packageName, 0)
        // An existing controller is returned as is, so the mode, views, auth data, host, port and
        // stream id passed on later calls are ignored. The casts run only when a new controller is
        // built.
        return streamingController ?: StreamingController(
            context,
            if (isForStreamer) streamingControllerDelegate else streamViewingControllerDelegate,
            views as StreamViewLayouts,
            authData as AuthData,
            host,
            port,
            streamUUID,
            ClientInfo(
                packageInfo.versionName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong(),
                this.context.packageName
            )
        ).also {
            // Cached so later calls reuse this controller instead of building a second one.
            streamingController = it
        }
    }

    /**
     * Always false.
     */
    override val showStreamGiftIds: Boolean get() = false

    companion object

}
