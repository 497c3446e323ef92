/*
 * Builds the streamer's post-stream summary screen and handles its actions. On creation it asks
 * for the streamer's profile once. It then combines seven flows (stream info, stream state, earned
 * cash, withdrawal rating, timer, onboarding availability and whether any donors are left to
 * thank) and maps every combined emission through getViewState into a BehaviorProcessor that the
 * screen reads. The first getViewState call also caches the coin balance and writes the earned
 * coins and withdrawal into the stored balance. Item and button clicks route to the fans bottom
 * sheet, onboarding stories or the top-fans messaging sheet, and onCleared resets shared stream
 * state before it tears down the subscriptions.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.app.Activity
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.ITimerUseCases
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.stories.StoryStatSource
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetDirections
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.isBanedState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * streamId stays fixed for the life of the view model, and every flow and navigation command is
 * scoped to it; timerUseCases is read only in init, so it is not kept as a property.
 */
class PostStreamStreamerViewModel(
    private val streamId: Long,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val richTextInteractor: IRichTextInteractor,
    private val imageUseCases: IImageUseCases,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val commandNavigator: ICommandNavigator,
    private val userNavigator: IUserNavigator,
    private val streamerOnboardingStoriesUseCase: IStreamerOnboardingStoriesUseCase,
    private val fansUseCases: IStreamFansUseCases,
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val withdrawalUseCase: WithdrawalUseCase,
    timerUseCases: ITimerUseCases,
) : ViewModel(),
    IPostStreamStreamerViewModel {

    /**
     * Read once at construction and used as the baseline for subscribersAdded: 120 here and 135
     * later gives 15 added.
     */
    private val subscribersCountBeforeStream = videoStreamUseCases.getSubscribersBeforeStream()

    /**
     * Replays the latest state to each new subscriber, so a re-attached screen gets the current
     * summary at once instead of waiting for the next emission.
     */
    private val viewStatesProcessor = BehaviorProcessor.create<PostStreamStreamerViewState>()

    private val subscribersText = L10n.localize("subscribers_count")
    /**
     * The label is chosen once, from the rating score type in effect at construction.
     */
    private val withdrawalText = getWithdrawalText()
    private val coinsText = L10n.localize("stream_counter_coins")
    private val superLikesText = L10n.localize("stream_super_likes")
    private val votesText = L10n.localize("vote_for_message_text")
    private val likesText = L10n.localize("stream_likes")
    private val streamingHintsText = L10n.localize("streaming_hints")

    /**
     * Cleared on the first updateStreamerBalance call, so the earned amounts are added to the
     * stored balance at most once per view model.
     */
    private var updateBalance = true
    /**
     * Null until the first getViewState call, which fills it from the repository.
     */
    private var coinsBeforeStream: Long? = null
    /**
     * Blocks only auto-triggered openings after the sheet has been shown once; the manual button
     * ignores it.
     */
    private var needShowTopFansMessagingBs = true

    private val compositeDisposable = CompositeDisposable()

    /**
     * An item shows either a drawable (icon is nonzero) or an imageRef; addedCount stays empty
     * when nothing was gained.
     */
    data class ItemViewState(
        val icon: Int,
        val imageRef: ImageReference? = null,
        val itemName: String,
        val addedCount: String = "",
        val totalCount: String,
        val onClick: (() -> Unit)? = null,
        val isVisible: Boolean = true,
    )

    init {
        // Only the first stream info is used: its first streamer id is taken and that profile is
        // requested once, with the flag set to true.
        compositeDisposable.add(
            videoStreamUseCases.getStreamInfoFlow(streamId)
                .firstElement()
                .map { it.streamersIds.first() }
                .subscribeOnIO()
                .subscribeWithLogError { userUseCases.requestUserProfile(it, true) }
        )
        // combineLatest emits nothing until all seven sources have emitted, then rebuilds the
        // whole state whenever any one of them emits, the timer included.
        compositeDisposable.add(
            Flowable.combineLatest(
                videoStreamUseCases.getStreamInfoFlow(streamId),
                videoStreamUseCases.getStreamStateFlow(),
                videoStreamUseCases.getEarnedCashFlow(streamId),
                streamRatingUseCases.getCurrentUserWithdrawalRatingFlow(),
                timerUseCases.timerFlow,
                streamerOnboardingStoriesUseCase.hasStreamerOnboardingFlow(),
                fansUseCases.getDonatorsListToThank(streamId).map { it.isNotEmpty() }
            ) { streamInfo,
                streamState,
                earnedCash,
                currentScore,
                currentTime,
                hasStreamerOnboarding,
                hasStreamFansToThank ->
                getViewState(
                    streamInfo,
                    streamState,
                    earnedCash,
                    currentScore,
                    currentTime,
                    hasStreamerOnboarding,
                    hasStreamFansToThank
                )
            }
                .subscribeOnIO()
                .subscribeWithLogError(viewStatesProcessor::onNext)
        )
    }

    /**
     * Only positive values are formatted; zero or a drop (for example, subscribersAdded of -3)
     * yields an empty string, so no gain is shown.
     */
    private fun getEarnedAmountString(earned: Long): String {
        return if (earned > 0) {
            earned
        } else {
            null
        }?.let { StringUtils.getFormattedBalanceString(it) } ?: ""
    }

    @DrawableRes
    private fun getIconResId(itemName: String): Int {
        // Matches against localized strings, so if two keys localize to the same text the first
        // branch wins; 0 means no drawable.
        return when (itemName) {
            subscribersText -> R.drawable.ic_stream_checkbox_white
            coinsText -> R.drawable.ic_drugli_white
            superLikesText -> R.drawable.ic_super_like
            votesText -> R.drawable.ic_vote_up
            likesText -> R.drawable.ic_heart_sparcle
            else -> 0
        }
    }

    private fun getItemViewStates(
        streamInfo: StreamInfo,
        subscribersCount: Long,
        subscribersAdded: Long,
        earnedCash: StreamEarnedCash,
        currentCoins: Long,
        streamEndScore: Long,
    ): List<ItemViewState> {
        // Four items in fixed order: subscribers, withdrawal, coins, likes. Only the withdrawal
        // item uses imageRef instead of an icon resource.
        return listOf(
            ItemViewState(
                icon = getIconResId(subscribersText),
                imageRef = null,
                itemName = subscribersText,
                addedCount = getEarnedAmountString(subscribersAdded),
                totalCount = StringUtils.getFormattedBalanceString(subscribersCount),
                onClick = null,
                isVisible = true,
            ),
            ItemViewState(
                icon = 0,
                imageRef = withdrawalUseCase.getWithdrawalOutlinedIconImageRef(),
                itemName = withdrawalText,
                addedCount = if (earnedCash.withdrawal > 0L) {
                    // The amount is shown only when the withdrawal earned in this stream is
                    // positive, formatted by the withdrawal use case like the total below.
                    earnedCash.withdrawal
                } else {
                    null
                }?.let { withdrawalUseCase.getFormattedWithdrawal(it) } ?: "",
                totalCount = withdrawalUseCase.getFormattedWithdrawal(streamEndScore),
                onClick = this::showFansBottomSheet,
                isVisible = true,
            ),
            ItemViewState(
                icon = getIconResId(coinsText),
                imageRef = null,
                itemName = coinsText,
                addedCount = getEarnedAmountString(earnedCash.coins),
                totalCount = StringUtils.getFormattedBalanceString(earnedCash.coins + currentCoins),
                onClick = this::showFansBottomSheet,
                isVisible = true,
            ),
            ItemViewState(
                icon = getIconResId(likesText),
                imageRef = null,
                itemName = likesText,
                addedCount = getEarnedAmountString(streamInfo.likesCount),
                totalCount = StringUtils.getFormattedBalanceString(streamInfo.likesCount),
                onClick = null,
                isVisible = true,
            ),
        )
    }

    /**
     * Cash takes priority over subscribers, and any nonzero cash counts, negative included.
     */
    private fun getPostStreamCaption(isCashChanged: Boolean, isSubscribersChanged: Boolean): String {
        return when {
            isCashChanged -> L10n.localize("stream_end_cash_changed")
            isSubscribersChanged -> L10n.localize("stream_end_subs_changed")
            else -> L10n.localize("stream_end_no_change")
        }
    }

    /**
     * Always built; hasStreamerOnboarding only toggles visibility, and a click opens the
     * onboarding stories.
     */
    private fun getStreamingHintsViewState(hasStreamerOnboarding: Boolean): ItemViewState {
        return ItemViewState(
            icon = R.drawable.ic_stream_hints_lightbulb,
            imageRef = null,
            itemName = streamingHintsText,
            addedCount = "",
            totalCount = "",
            onClick = this::showStreamingOnboardingStories,
            isVisible = hasStreamerOnboarding
        )
    }

    /**
     * Not a pure mapper: the first call caches the pre-stream coin balance and stores the updated
     * balance, so calling it directly in tests causes those side effects too.
     */
    @VisibleForTesting
    internal fun getViewState(
        streamInfo: StreamInfo,
        streamStates: StreamStates,
        earnedCash: StreamEarnedCash,
        streamEndScore: Long,
        streamEndTime: Long,
        hasStreamerOnboarding: Boolean,
        hasStreamFansToThank: Boolean,
    ): PostStreamStreamerViewState {
        // The profile is read through getSharedUser; the profile request in init is what loads it.
        val streamerId = streamInfo.streamersIds.first()
        val streamer = userUseCases.getSharedUser(streamerId)
        val streamerName = richTextInteractor.build(streamer.nick, IRichTextInteractor.BuildType.SMILES)
        val time = dateTimeUseCases.getDifferenceHHMMMSS(streamEndTime)

        val subscribersCount = userUseCases.getSubscribersCount(streamerId)
        val isBlocked = streamStates.isBanedState()
        val state = streamStates.name
        // For example, coins 0 and withdrawal 5 still count as a cash change; both must be zero
        // for "no change".
        val isCashChanged = earnedCash.coins != 0L || earnedCash.withdrawal != 0L
        val subscribersAdded = subscribersCount - subscribersCountBeforeStream
        val isSubscribersChanged = subscribersAdded > 0L
        val postStreamCaption = getPostStreamCaption(isCashChanged, isSubscribersChanged)
        // The balance is read once here, before updateStreamerBalance below stores the earned
        // amounts, and that value is reused on later emissions.
        val currentCoins = coinsBeforeStream
            ?: balanceRepository.getBalance().coins.also { coinsBeforeStream = it }
        val itemViewStates = getItemViewStates(
            streamInfo,
            subscribersCount,
            subscribersAdded,
            earnedCash,
            currentCoins,
            streamEndScore
        )
        // Runs after the items are built, so the coins total uses the balance read before the
        // earned amounts were stored.
        updateStreamerBalance(earnedCash)

        // The thank button needs three things: the stream is not banned, there are donors to
        // thank, and top-fans messaging is available. Auto-triggering the sheet also needs
        // needAutoTriggerTopFansMessagingBs.
        val isVisible = !isBlocked && hasStreamFansToThank && fansUseCases.isTopFansMessagingAvailable()
        return PostStreamStreamerViewState(
            user = streamer,
            formattedNick = streamerName,
            postStreamCaption = postStreamCaption,
            streamTime = time,
            isBlocked = isBlocked,
            items = itemViewStates,
            streamingHintsViewState = getStreamingHintsViewState(hasStreamerOnboarding),
            thankTopFansButtonVisible = isVisible,
            autoTriggerTopFansMessagingBs = fansUseCases.needAutoTriggerTopFansMessagingBs() && isVisible,
        )
    }

    /**
     * Any score type other than RUBLES gets the score-currency label.
     */
    private fun getWithdrawalText() = if (streamRatingUseCases.getRatingScoreType() == RatingScore.RUBLES) {
        L10n.localize("withdrawal_currency")
    } else {
        L10n.localize("withdrawal_score_currency")
    }

    /**
     * Exposed as a plain Flowable, so callers can only read states, not push them.
     */
    override fun getViewStatesFlow(): Flowable<PostStreamStreamerViewState> = viewStatesProcessor

    /**
     * Fixed list; the screen shows the rules in this order.
     */
    override fun getStreamRules(): List<StreamRuleItemView.Rule> = listOf(
        StreamRuleItemView.Rule.LABEL,
        StreamRuleItemView.Rule.PORN,
        StreamRuleItemView.Rule.DRUGS,
        StreamRuleItemView.Rule.VIOLENCE,
        StreamRuleItemView.Rule.ABUSE,
        StreamRuleItemView.Rule.FRAUD,
        StreamRuleItemView.Rule.ADS,
        StreamRuleItemView.Rule.BLACK_SCREEN,
        StreamRuleItemView.Rule.SLEEPING,
        StreamRuleItemView.Rule.CHILDREN
    )

    /**
     * The processor is completed before upstream disposal, so screen subscribers get onComplete
     * rather than being left waiting.
     */
    public override fun onCleared() {
        super.onCleared()
        videoStreamUseCases.dropStreamBanState()
        fansUseCases.dropThankedFanIds()
        viewStatesProcessor.onComplete()
        compositeDisposable.dispose()
    }

    override fun openProfile(activity: Activity, userId: Long, statSource: String) {
        userNavigator.showProfile(activity, userId, statSource)
    }

    /**
     * Bound as onClick for the withdrawal and coins items, and also callable through the
     * interface.
     */
    override fun showFansBottomSheet() {
        commandNavigator.navigate(
            NavigationCommand.To(
                StreamerFansListBottomSheetDirections.showFansForStreamer(streamId)
            )
        )
    }

    /**
     * Internal so it can be bound as the hints item's onClick.
     */
    internal fun showStreamingOnboardingStories() {
        streamerOnboardingStoriesUseCase.showStreamOnboardingStories(
            statSource = StoryStatSource.POST_STREAMING_ADVICE
        )
    }

    /**
     * Earned coins go into bonus, purchased and diamonds are copied unchanged, and withdrawal is
     * increased. For example, bonus 100 and withdrawal 10 with 40 coins and 5 withdrawal earned
     * become 140 and 15.
     */
    private fun updateStreamerBalance(earnedCash: StreamEarnedCash) {
        if (!updateBalance) return
        updateBalance = false
        balanceRepository
            .getBalance()
            .let {
                Balance(
                    bonus = it.bonus + earnedCash.coins,
                    purchased = it.purchased,
                    diamonds = it.diamonds,
                    withdrawal = it.withdrawal + earnedCash.withdrawal
                )
            }.also(balanceRepository::storeBalance)
    }

    /**
     * Delegates to the image use cases; a null bitmap is passed through as is.
     */
    override fun blurImage(bitmap: Bitmap?) = imageUseCases.blurImage(bitmap)

    override fun showTopFansMessagingBs(
        manager: FragmentManager,
        autoTriggered: Boolean,
    ) {
        // A manual tap (autoTriggered false) always opens the sheet, while an automatic trigger
        // opens it only if the sheet has never been shown.
        if (!needShowTopFansMessagingBs && autoTriggered) {
            return
        }

        // Any opening, manual or automatic, stops later automatic ones.
        needShowTopFansMessagingBs = false

        // Statistics record whether the sheet was opened automatically or from the button.
        UnifyStatistics.clientScreenStreamerGreetings(
            if (autoTriggered) {
                "trigger"
            } else {
                "button"
            }
        )
        // The tag identifies the fragment in the given FragmentManager.
        TopFansMessagingBsFragment
            .create(streamId)
            .show(manager, "TopFansMessagingBsFragment")
    }
}
