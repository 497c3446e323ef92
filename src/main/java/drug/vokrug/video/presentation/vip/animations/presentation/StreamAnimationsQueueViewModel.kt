/*
 * Builds the queue of VIP animations a stream screen plays and keeps it current. Two Rx chains
 * started in init read the stream's info-message list. On the streamer's device, JOIN messages of
 * eligible users become VIP-joined events sent through the stream use cases. On every device,
 * VIP_JOINED and VIP_UPGRADED messages become view states appended to the queue. Each queue change
 * is published as an immutable snapshot that the composable reads, and items leave when their
 * animation end is reported.
 */
package drug.vokrug.video.presentation.vip.animations.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.ViewModel

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.presentation.vip.animations.domain.StreamVipAnimationsConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import java.util.concurrent.TimeUnit

/**
 * The queue of VIP animations over a stream.
 *
 * On the streamer's device every viewer who joins and whose VIP level has the full join animation
 * is announced to the stream (at most once per cool-down, after the configured delay). On every
 * device the VIP_JOINED and VIP_UPGRADED info messages of the stream join the queue, each once, and
 * leave it when their animation ends.
 */
class StreamAnimationsQueueViewModel(
    private val streamId: Long,
    private val isForStreamer: Boolean,
    private val streamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    configUseCases: IConfigUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : ViewModel(), IStreamAnimationsQueueViewModel {

    /**
     * Parsed on first use, which is the first delay, cool-down check or view state built, and kept
     * for the view model's life.
     */
    private val config: StreamVipAnimationsConfig by lazy {
        configUseCases.getSafeJson(Config.VIP_ANIMATIONS, StreamVipAnimationsConfig::class.java)
    }

    /**
     * Changed from the collect chain after it moves to the UI thread and from onAnimationEnd; each
     * change is followed by a new snapshot in queueProcessor.
     */
    private val queue = ArrayList<StreamVipAnimationQueueViewState>()
    /**
     * Starts with an empty list, so a subscriber gets the current queue at once and then every
     * later snapshot.
     */
    private val queueProcessor =
        BehaviorProcessor.createDefault<ImmutableList<StreamVipAnimationQueueViewState>>(persistentListOf())
    private val compositeDisposable = CompositeDisposable()

    // When each user's join animation was last announced, for the cool-down.
    private val lastAnnounceTimes = HashMap<Long, Long>()

    init {
        if (isForStreamer) {
            announceVipJoins()
        }
        collectVipAnimations()
    }

    /**
     * Flattens each emitted list into its messages of the given types; the buffer holds messages
     * that arrive faster than the delay or the UI thread downstream takes them.
     */
    private fun infoMessages(vararg types: StreamInfoMessage.Type): Flowable<StreamInfoMessage> =
        streamUseCases.getInfoMessagesListFlow(streamId)
            .subscribeOnIO()
            .flatMap { messages ->
                Flowable.fromIterable(messages.filter { it.type in types })
            }
            // The list comes whole on every change, so each message is taken once.
            .distinct()
            .onBackpressureBuffer()

    /**
     * A JOIN passes when the user's VIP level has the full join animation and the cool-down is
     * over. The cool-down time is recorded at that check, before the configured delay. The event
     * goes out with the user's id, photo, sex, nick and level code once the delay has passed.
     */
    private fun announceVipJoins() {
        compositeDisposable.add(
            infoMessages(StreamInfoMessage.Type.JOIN)
                .map { message -> userUseCases.getSharedUser(message.userId) }
                .filter { user ->
                    vipBenefitsUseCase.isBenefitAvailable(user.vipLevel, VipBenefit.STREAM_JOIN_ANIMATION_FULL)
                }
                .filter(::isCoolDownOver)
                .delay(config.vipJoinAnimationDelaySeconds, TimeUnit.SECONDS)
                .subscribeWithLogError { user ->
                    streamUseCases.sendVipJoinedZennoNiaEvent(
                        user.userId,
                        user.photoId,
                        user.sex,
                        user.nick,
                        user.vipLevel.levelCode
                    )
                }
        )
    }

    /**
     * Locks the map so that reading and recording a user's time happen as one step. With a
     * 5-minute cool-down: announced at 0 ms, a rejoin at 120000 ms gives 120000 < 300000, so
     * false, and the stored time stays 0; a rejoin at 300000 ms gives true and stores 300000.
     */
    private fun isCoolDownOver(user: User): Boolean = synchronized(lastAnnounceTimes) {
        val now = System.currentTimeMillis()
        val last = lastAnnounceTimes[user.userId]
        if (last != null && now - last < TimeUnit.MINUTES.toMillis(config.vipAnimationCoolDownMinutes)) {
            false
        } else {
            lastAnnounceTimes[user.userId] = now
            true
        }
    }

    private fun collectVipAnimations() {
        compositeDisposable.add(
            infoMessages(StreamInfoMessage.Type.VIP_JOINED, StreamInfoMessage.Type.VIP_UPGRADED)
                .map { message -> toViewState(message, userUseCases.getSharedUser(message.userId)) }
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { item ->
                    queue.add(item)
                    // A snapshot, so lists already handed to the UI do not change when the queue
                    // changes later.
                    queueProcessor.onNext(queue.toImmutableList())
                }
        )
    }

    /**
     * VIP_UPGRADED gives VipUpgraded; any other type, here only VIP_JOINED, gives VipJoined.
     */
    private fun toViewState(message: StreamInfoMessage, user: User): StreamVipAnimationQueueViewState {
        val imageSource = ImageSource.Avatar(ImageType.AVATAR.getListRef(user.photoId), user.nick)
        return if (message.type == StreamInfoMessage.Type.VIP_UPGRADED) {
            StreamVipAnimationQueueViewState.VipUpgraded(
                animationDurationMs = config.vipJoinedAnimationDurationMs,
                time = message.time,
                userId = user.userId,
                imageSource = imageSource,
                vipLevel = user.vipLevel,
                userNick = user.nick,
                userSex = user.sex
            )
        } else {
            StreamVipAnimationQueueViewState.VipJoined(
                animationDurationMs = config.vipJoinedAnimationDurationMs,
                time = message.time,
                userId = user.userId,
                imageSource = imageSource,
                vipLevel = user.vipLevel,
                userNick = user.nick,
                userSex = user.sex
            )
        }
    }

    /**
     * Null until the first snapshot has been delivered on the UI thread, then the latest queue.
     */
    @Composable
    override fun getViewState(): State<ImmutableList<StreamVipAnimationQueueViewState>?> =
        queueProcessor
            .observeOn(UIScheduler.uiThread())
            .subscribeAsState(null)

    /**
     * Removes the first item equal to the given one and publishes only when one was found, so a
     * second end report for the same item changes nothing.
     */
    override fun onAnimationEnd(item: StreamVipAnimationQueueViewState) {
        if (queue.remove(item)) {
            queueProcessor.onNext(queue.toImmutableList())
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // Completing the processor after disposing ends the view's subscriptions to the queue as
        // well.
        queueProcessor.onComplete()
    }
}
