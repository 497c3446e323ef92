/*
 * Turns a stream's incoming paid events (coin gifts and super likes) into a short list of
 * on-screen cards, merging repeats from the same sender into one card with a multiplier. A
 * one-second ticker and a combineLatest pipeline both read and write paidShowingProcessor, which
 * holds the cards currently shown; paidsShowed records which incoming paids have already been
 * used. The list is exposed through paidList, which hides it while the goal progress is showing. A
 * click on a card loads the stream info and emits a ShowUserInfo on showUserProcessor.
 */
package drug.vokrug.video.presentation.paid

import android.text.SpannableStringBuilder

import androidx.lifecycle.ViewModel

import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.firstStreamerId

import io.reactivex.internal.operators.flowable.FlowableWithLatestFrom
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class VideoStreamPaidFragmentViewModelImpl(
    private val textInteractor: IRichTextInteractor,
    private val userUseCases: IUserUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long,
    private val streamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase,
    configUseCases: IConfigUseCases
) : ViewModel(), IVideoStreamPaidFragmentViewModel {
    /**
     * Parsed on first access, which happens during construction because paidTtlInMs reads it.
     */
    private val config by lazy { configUseCases.getSafeJson(Config.VIDEO_STREAM, StreamingConfig::class.java) }

    internal val showUserProcessor = io.reactivex.processors.PublishProcessor.create<ShowUserInfo>()
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val paidIndex = AtomicLong(0)
    /**
     * Converts the configured TTL to milliseconds for comparison with System.currentTimeMillis().
     */
    private val paidTtlInMs = config.paidTTL * 1000

    /**
     * Seeded with an empty list so the ticker and the combineLatest below have a value before any
     * paid arrives.
     */
    private val paidShowingProcessor = io.reactivex.processors.BehaviorProcessor.createDefault<List<PaidItemViewState>>(emptyList())
    /**
     * Keyed by the paid's server time, so two paids with equal time count as one.
     */
    internal val paidsShowed = mutableSetOf<Long>()
    /**
     * Read inside the combine lambda on every emission, so setMaxPaidCount takes effect at the
     * next recalculation.
     */
    private var maxPaidCount = 3

    init {
        // Paids and cards dated at or before this instant are ignored, so history replayed by the
        // stream use case never shows up.
        val createdAt = System.currentTimeMillis()

        // раз в секунду убираем из показа устаревшие донаты
        FlowableWithLatestFrom<Long, List<PaidItemViewState>, List<PaidItemViewState>>(
                io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS),
                { _, currentPaidsShowing -> currentPaidsShowing.filter { isNewPaidViewState(it, createdAt) } },
                paidShowingProcessor
        )
                .subscribe({ paidShowingProcessor.onNext(it) }, { handleThrowable(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE)
                .storeToComposite(compositeDisposable)

        // Recomputes whenever the incoming list or the shown list changes. Ticker removals
        // therefore re-run it too, letting waiting paids fill freed slots. startWith makes it emit
        // before the first server list.
        compositeDisposable.add(
                IOScheduler.subscribeOnIO(
                        io.reactivex.Flowable.combineLatest(
                                streamUseCases.getStreamPaidListFlow(streamId).startWith(emptyList<VideoStreamPaid>()),
                                paidShowingProcessor.distinctUntilChanged()
                        ) { notShowedPaids: List<VideoStreamPaid>, currentPaidsShowing: List<PaidItemViewState> ->
                            val freshPaids = notShowedPaids.asSequence()
                                    .filter { isNewVideoStreamPaid(it, createdAt) }
                                    .filter { isNotDiamondGift(it) }
                                    .filter { !paidsShowed.contains(it.time) }
                                    .map { getPaidItemViewState(it) }
                                    .sortedWith(Comparator { o1, o2 -> o1.incomeTime.compareTo(o2.incomeTime) })
                                    .toList()
                            // The filter below drops this empty list, so the shown cards stay
                            // unchanged.
                            if (freshPaids.isEmpty()) return@combineLatest emptyList()
                            val result = currentPaidsShowing.toMutableSet()
                            // Merge pass: a fresh paid matching a shown card is consumed into that
                            // card. The card's multiplier rises and its showingTime resets, which
                            // restarts its TTL. For example, a shown super like from user 5 with
                            // multiplier 1 plus a new one from user 5 gives multiplier 2.
                            currentPaidsShowing.forEach { paidViewState ->
                                freshPaids.forEach { freeshPaid ->
                                    if (likeCompare(paidViewState, freeshPaid)) {
                                        // выставить флаг по которому будет исключен из новых донатов
                                        paidsShowed += freeshPaid.incomeTime
                                        // Searches result rather than the original card, so a
                                        // second matching fresh paid bumps the already bumped copy
                                        // again.
                                        result.find { likeCompare(it, freeshPaid) }?.let {
                                            result.remove(it)
                                            // увеличиваем счетчик повтоного отображения
                                            // он так же является очередью внутри элемента
                                            result.add(
                                                    it.copy(
                                                            multiplier = it.multiplier + 1,
                                                            showingTime = System.currentTimeMillis()
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                            // Fill pass: takes the oldest unconsumed fresh paid until the set
                            // holds maxPaidCount cards. Example: max 3, two shown, three distinct
                            // fresh paids gives one added card. The other two stay unconsumed and
                            // are retried on later emissions while within TTL.
                            while (result.size < maxPaidCount) {
                                // добавлем вновь пришедший донат
                                val freshPaid = freshPaids.find { !paidsShowed.contains(it.incomeTime) } ?: break
                                // выставить флаг по которому будет исключен из новых донатов
                                paidsShowed += freshPaid.incomeTime
                                // A card added earlier in this same loop can absorb later paids.
                                // Two super likes from one user arriving together become one card
                                // with multiplier 2. The size does not grow, so the loop
                                // continues.
                                val samePaid = result.find { likeCompare(freshPaid, it) }
                                if (samePaid != null) {
                                    result.remove(samePaid)
                                    // увеличивается количество кликов
                                    result.add(
                                            samePaid.copy(
                                                    multiplier = samePaid.multiplier + 1,
                                                    showingTime = System.currentTimeMillis()
                                            )
                                    )
                                } else {
                                    result.add(
                                            freshPaid.copy(showingTime = System.currentTimeMillis())
                                    )
                                }
                            }
                            // Order here does not matter to the UI because paidList re-sorts by
                            // id.
                            result.toList()
                        }
                )
                        .distinctUntilChanged()
                        .filter { it.isNotEmpty() }
                        .subscribe({ paidShowingProcessor.onNext(it) }, { handleThrowable(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE)
        )
    }

    /**
     * Localized "from" word, a space, then the nick rendered with stream smiles.
     */
    private fun getFromUserText(nick: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(L10n.localize("from"))
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(textInteractor.build(nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM))
        return spannableStringBuilder
    }

    /**
     * GIFT maps to the present text. SUPER_LIKE in COINS maps to the vote text, and any other
     * currency to the super like text.
     */
    private fun getGiftTypeText(type: VideoStreamPaid.Type, currency: VideoStreamPaid.Currency): String =
            when (type) {
                VideoStreamPaid.Type.GIFT -> L10n.localize("action_button_present")
                VideoStreamPaid.Type.SUPER_LIKE -> when (currency) {
                    VideoStreamPaid.Currency.COINS -> L10n.localize("action_button_vote_for")
                    else -> L10n.localize("action_button_super_like")
                }
            }

    /**
     * Every call takes a new id from paidIndex, including calls for paids that never get shown, so
     * ids only increase. showingTime stays 0 until the card is placed on screen.
     */
    internal fun getPaidItemViewState(paid: VideoStreamPaid): PaidItemViewState =
            PaidItemViewState(
                    id = paidIndex.incrementAndGet(),
                    giftId = paid.giftId,
                    type = paid.type,
                    userId = paid.userId,
                    nick = textInteractor.build(paid.nick, IRichTextInteractor.BuildType.SMILES).toString(),
                    currency = paid.currency,
                    userPhotoId = userUseCases.getSharedUser(paid.userId).photoId,
                    giftTypeText = getGiftTypeText(paid.type, paid.currency),
                    fromUserText = getFromUserText(paid.nick),
                    resBg = getResourceBackground(paid.type, paid.currency),
                    multiplier = 1,
                    incomeTime = paid.time,
                    showingTime = 0L
            )

    /**
     * Same split as the text: red for gifts, black for coin super likes, yellow for other super
     * likes.
     */
    private fun getResourceBackground(type: VideoStreamPaid.Type, currency: VideoStreamPaid.Currency): Int =
            when (type) {
                VideoStreamPaid.Type.GIFT -> R.drawable.bg_stream_paid_red
                VideoStreamPaid.Type.SUPER_LIKE -> when (currency) {
                    VideoStreamPaid.Currency.COINS -> R.drawable.bg_stream_paid_black
                    else -> R.drawable.bg_stream_paid_yellow
                }
            }

    /**
     * With a 10 s TTL, a card shown at time t is dropped by the first tick at or after t + 10 s.
     */
    private fun isNewPaidViewState(paid: PaidItemViewState, createdAt: Long) =
            (System.currentTimeMillis() - paid.showingTime < paidTtlInMs) && paid.showingTime > createdAt

    /**
     * Same TTL check as for cards, but applied to the paid's server time.
     */
    internal fun isNewVideoStreamPaid(paid: VideoStreamPaid, createdAt: Long) =
            (System.currentTimeMillis() - paid.time < paidTtlInMs) && paid.time > createdAt

    /**
     * Keeps GIFT only when paid in COINS, and every SUPER_LIKE; gifts in any other currency are
     * filtered out.
     */
    internal fun isNotDiamondGift(paid: VideoStreamPaid) =
            paid.type == VideoStreamPaid.Type.GIFT && paid.currency == VideoStreamPaid.Currency.COINS ||
                    paid.type == VideoStreamPaid.Type.SUPER_LIKE

    /**
     * Not symmetric: only the second argument's giftId must be null, so callers' argument order
     * decides which side may carry a gift.
     */
    private fun likeCompare(first: PaidItemViewState, second: PaidItemViewState): Boolean =
            (first.userId == second.userId && first.type == second.type &&
                    first.currency == second.currency && second.giftId == null)

    /**
     * Builds a new Flowable on each access. Cards come newest first by id. Nothing is emitted
     * while the goal progress flag is true, except an empty list, so cleared cards still reach the
     * UI.
     */
    override val paidList: io.reactivex.Flowable<List<PaidItemViewState>> get() = io.reactivex.Flowable.combineLatest(
            paidShowingProcessor
                    .distinctUntilChanged()
                    .map { paid -> paid.sortedByDescending(PaidItemViewState::id) },
            streamPaidsAnimationOrderUseCase.getStreamGoalProgressIsShowingFlow().distinctUntilChanged()
    ) { t1: List<PaidItemViewState>, t2: Boolean -> Pair(t1, t2) }
            .filter { !it.second || it.first.isEmpty() }
            .map { it.first }

    /**
     * Disposes both init pipelines and any pending click lookups.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    override fun showUserInfo(): io.reactivex.Flowable<ShowUserInfo> = showUserProcessor

    /**
     * A failed lookup is handled and turned into completion, so nothing is emitted on error or on
     * an empty Maybe.
     */
    override fun onItemClicked(item: PaidItemViewState) {
        compositeDisposable.add(streamUseCases
                .getStreamInfoMaybe(streamId)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe({ streamInfo ->
                    val source = when (item.giftId) {
                        // A card without giftId is a super like: "vote" when paid in COINS,
                        // "super_like" otherwise. Any giftId gives "coins_gift".
                        null -> when (item.currency) {
                            VideoStreamPaid.Currency.COINS -> "vote"
                            else -> "super_like"
                        }
                        else -> "coins_gift"
                    }
                    showUserProcessor.onNext(ShowUserInfo(item.userId, streamInfo.firstStreamerId, streamInfo.id, source))
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION))
    }

    /**
     * Not validated; zero or a negative value stops the fill pass from adding any card.
     */
    override fun setMaxPaidCount(maxPaidCount: Int) {
        this.maxPaidCount = maxPaidCount
    }

    /**
     * Only forwarded to the use case; paidList here reacts to the goal progress flow, not to this
     * flag.
     */
    override fun setSuperLikeAnimationIsShowing(isShowed: Boolean) {
        streamPaidsAnimationOrderUseCase.setSuperLikeIsShowing(isShowed)
    }
}
