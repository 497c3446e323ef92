/*
 * Drives the VIP loyalty screens. It turns VIP levels, benefits, config thresholds and the VIP
 * score into page, progress-bar and button state. getViewState builds a one-off state for viewing
 * any user. initCurrentUserViewStateUpdates starts a stream that combines a delayed score with the
 * current user and pushes each rebuilt own-screen state into myVipScreenViewStateProcessor, which
 * Compose reads through getMyVipScreenViewState; until that call, Compose sees only the initial
 * state. A second BehaviorProcessor accumulates close-stat flags from score changes, level
 * changes, clicks and scrolls. All subscriptions live in one CompositeDisposable and end in
 * onCleared.
 */
package com.lannetia.vip.presentation.mainpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.ViewModel
import com.lannetia.vip.domain.VipLevelConfig
import com.lannetia.vip.domain.VipLevelsConfig
import com.lannetia.vip.presentation.benefits.VipBenefitsViewStateAssembler
import com.lannetia.vip.presentation.mainpage.model.MyVipScreenViewState
import com.lannetia.vip.presentation.mainpage.model.VipCloseStatParams
import com.lannetia.vip.presentation.mainpage.model.VipLevelPageViewState
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import com.lannetia.vip.presentation.mainpage.model.VipScreenProgressBarViewState
import com.lannetia.vip.presentation.mainpage.model.VipScreenViewState
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.getAnimatedFrameResId
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.collections.immutable.toImmutableList
import java.util.concurrent.TimeUnit

class VipViewModel(
    override val vipNavigator: IVipNavigator,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val balanceUseCases: IBalanceUseCases,
    private val userUseCases: IUserUseCases,
    private val vipBenefitsViewStateAssembler: VipBenefitsViewStateAssembler,
    private val configUseCases: IConfigUseCases
) : ViewModel(), IVipViewModel {

    /**
     * Every UserVipLevel constant except NONE, in declaration order. A position in this list is
     * both the page index and the progress-bar index.
     */
    private val allVipLevels: List<UserVipLevel> = UserVipLevel.values().filter { it != UserVipLevel.NONE }
    /**
     * Starts with None, so a new subscriber first gets None, which handleViewModelAction ignores.
     */
    private val actionsProcessor: BehaviorProcessor<VipScreenActions> = BehaviorProcessor.createDefault(VipScreenActions.None)
    /**
     * Holds the latest own-screen state. onUserVipLevelChanged reads it and the stream started by
     * initCurrentUserViewStateUpdates replaces it.
     */
    private val myVipScreenViewStateProcessor: BehaviorProcessor<MyVipScreenViewState> = BehaviorProcessor.createDefault(MyVipScreenViewState.initial())
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read from config on first use, which is the first progress-bar build, not construction. Each
     * entry's id is matched against a levelCode and its points are that level's score threshold.
     */
    private val vipLevelsConfig: List<VipLevelConfig> by lazy { configUseCases.getSafeJson(Config.LOYALTY, VipLevelsConfig::class.java).levels }
    /**
     * The current user's level code is captured once, at construction, and serves as the baseline
     * for gainedVipLevels.
     */
    private val vipCloseStatParamsProcessor: BehaviorProcessor<VipCloseStatParams> = BehaviorProcessor.createDefault(
        VipCloseStatParams(
            initialVipLevel = userUseCases.getSharedCurrentUser().vipLevel.levelCode
        )
    )
    /**
     * Compose state that only SetAnimationPlay actions change.
     */
    override val isFrameAnimationPlaying: MutableState<Boolean> = mutableStateOf(true)

    init {
        compositeDisposable.add(
            actionsFlow
                .subscribeOnIO()
                .subscribeWithLogError(::handleViewModelAction)
        )
        // skip(1) runs after distinctUntilChanged, so the first distinct score is dropped; for
        // emissions 100, 100, 120, only 120 reaches onVipScoreChanged.
        compositeDisposable.add(
            balanceUseCases.getVipScoreFlow()
                .distinctUntilChanged()
                .skip(1)
                .subscribeOnIO()
                .subscribeWithLogError(::onVipScoreChanged)
        )
        // currentUserId is read once here. withLatestFrom pairs each user emission with the last
        // own-screen state, which always exists because the processor has a default.
        compositeDisposable.add(
            userUseCases.getSharedUserObserver(currentUserId)
                .withLatestFrom(myVipScreenViewStateProcessor) { user, state -> user to state }
                .subscribeOnIO()
                .subscribeWithLogError(::onUserVipLevelChanged)
        )
    }

    private fun handleViewModelAction(action: VipScreenActions) {
        // All other action types are ignored here.
        if (action is VipScreenActions.SetAnimationPlay) {
            isFrameAnimationPlaying.value = action.isPlaying
        }
    }

    private fun onVipScoreChanged(vipScore: Long) {
        // The score value itself is unused; any later change only sets hasProgress.
        vipCloseStatParamsProcessor.onNext(vipCloseStatParamsProcessor.value?.copy(hasProgress = true))
    }

    private fun onUserVipLevelChanged(pair: Pair<User, MyVipScreenViewState>) {
        val (user, currentViewState) = pair
        val initialLevel: Long = vipCloseStatParamsProcessor.value?.initialVipLevel ?: 0L

        // Level gain relative to the level at construction: starting at code 2 and now at 4 gives
        // 2, and a drop gives a negative value.
        val success = user.vipLevel.levelCode - initialLevel

        // gainedVipLevels is rewritten on every user emission, including when the difference is
        // zero.
        vipCloseStatParamsProcessor.value?.copy(gainedVipLevels = success)?.let { vipCloseStatParamsProcessor.onNext(it) }

        // Without a level change, the page index is left untouched.
        if (success == 0L) return

        // Scroll to the new level's page, but never before the initially shown page
        val newPageIndex: Int = currentViewState.vipLevelPages.indexOfFirst { it.vipLevel == user.vipLevel }
        val minPageIndex = currentViewState.initialVipPageIndex
        // indexOfFirst gives -1 when no page matches, for example on the initial empty state,
        // which the clamp lifts to the minimum; with a minimum of 1 and a new level page at 3 the
        // result is 3, and at 0 it is 1.
        val actualPageIndex = if (newPageIndex < minPageIndex) minPageIndex else newPageIndex

        myVipScreenViewStateProcessor.onNext(
            currentViewState.copy(
                initialVipPageIndex = actualPageIndex
            )
        )
    }

    /**
     * getVipScore() is emitted immediately, then each flow value after 500 ms. switchMap drops a
     * pending delayed value when a newer score arrives, so rapid changes deliver only the last.
     * distinctUntilChanged hides a delayed value equal to the previous one.
     */
    private fun getDelayedVipScoreFlow(): Flowable<Long> {
        return balanceUseCases.getVipScoreFlow()
            .switchMap { vipScore -> delayVipScoreUpdate(vipScore) }
            .startWith(balanceUseCases.getVipScore())
            .distinctUntilChanged()
    }

    private fun delayVipScoreUpdate(vipScore: Long): Flowable<Long> {
        return Flowable.just(vipScore)
            .delay(500, TimeUnit.MILLISECONDS)
    }

    /**
     * One bar per level. points is the level's configured threshold, or 0 if absent. Levels below
     * the current one show 1, and others show the ratio, for example 150 / 300 = 0.5. The first
     * bar always counts its previous level as completed, and a missing config entry for the
     * previous code counts as 0 points.
     */
    private fun getProgressBarViewStates(vipScore: Long, currentVipLevel: UserVipLevel): List<VipScreenProgressBarViewState> = allVipLevels.mapIndexed { index, level ->
        val current = StringUtils.formatAndTruncateNumber(vipScore)
        val progress = vipLevelsConfig.find { it.id == level.levelCode }?.points ?: 0L
        val max = StringUtils.formatAndTruncateNumber(progress)
        VipScreenProgressBarViewState(
            currentVipScore = current,
            levelTotalVipScore = max,
            levelProgress = if (currentVipLevel.levelCode > level.levelCode) {
                1f
            } else {
                (vipScore / progress.toFloat())
            },
            hasNextLevel = index < allVipLevels.lastIndex,
            hasPreviousLevel = index > 0,
            isPreviousLevelCompleted = index == 0 || (vipLevelsConfig.find { it.id == level.levelCode - 1 }?.points
                ?: 0L) < vipScore
        )
    }

    /**
     * Uses the middle-size avatar reference for the user's photoId together with the nick.
     */
    private fun getUserAvatarImageSource(user: User) =
        ImageSource.Avatar(ImageType.AVATAR.getMiddleSizeRef(user.photoId), user.nick)

    /**
     * One page per level, unlocked when its code is at most the current level's code. An empty
     * nick switches to guest mode: the title becomes a localized got/not-got text and benefits are
     * built with checkUnlocked = true.
     */
    private fun getVipLevelPages(
        userNick: String,
        currentLevel: UserVipLevel,
        highlightedBenefitId: Long? = null,
    ): List<VipLevelPageViewState> {
        return allVipLevels.map { level ->
            val enabled = level.levelCode <= currentLevel.levelCode
            val (nick, isGuest) = when {
                userNick.isEmpty() -> L10n.localize(
                    if (enabled) "loyality_program_main_page_you_got"
                    else "loyality_program_main_page_you_not_got"
                ) to true

                else -> userNick to false
            }
            VipLevelPageViewState(
                titleText = nick,
                vipLevel = level,
                vipLevelFrameResId = getAnimatedFrameResId(level),
                vipLevelBenefits = vipBenefitsUseCase
                    .getVipBenefitsForVipLevel(level)
                    .map { levelBenefit ->
                        vipBenefitsViewStateAssembler.getVipBenefitViewState(
                            vipLevel = level,
                            vipBenefit = levelBenefit,
                            checkUnlocked = isGuest,
                            highlightedBenefitId = highlightedBenefitId
                        )
                    }
                    .toImmutableList(),
                isUnlocked = enabled
            )
        }
    }

    /**
     * Builds the screen for any user id; a null nick falls back to the user's own nick. The
     * initial page is the user's level page, else the first page. The button is enabled only when
     * the viewed user's level code exceeds the current user's and loyalty is enabled; for viewed 3
     * and current 2, 3 <= 2 is false, so it is enabled if loyalty is on.
     */
    override fun getViewState(userId: Long, userNick: String?): VipScreenViewState {
        val user = userUseCases.getSharedUser(userId)
        val vipLevelPages = getVipLevelPages(
            userNick = userNick ?: user.nick,
            currentLevel = user.vipLevel,
            highlightedBenefitId = null
        )
        val initialPageViewState = vipLevelPages.find { it.vipLevel == user.vipLevel } ?: vipLevelPages.first()
        val enabledButton = user.vipLevel.levelCode <= userUseCases.getSharedCurrentUser().vipLevel.levelCode
        val isLoyaltyEnabled = vipBenefitsUseCase.isLoyaltyEnabled()

        return VipScreenViewState(
            userAvatar = getUserAvatarImageSource(user),
            vipLevelPage = initialPageViewState,
            buttonText = L10n.localize("loyality_program_main_page_button"),
            isButtonEnabled = enabledButton.not() && isLoyaltyEnabled
        )
    }

    /**
     * Equal consecutive states are skipped and values are delivered on the UI thread.
     * subscribeAsState keeps the subscription for as long as the composition holds it, starting
     * from the initial state.
     */
    @Composable
    override fun getMyVipScreenViewState(): State<MyVipScreenViewState> {
        return myVipScreenViewStateProcessor
            .subscribeOnIO()
            .distinctUntilChanged()
            .observeOn(UIScheduler.uiThread())
            .subscribeAsState(MyVipScreenViewState.initial())
    }

    /**
     * Builds the own-screen state from a (score, user) pair produced by the stream in
     * initCurrentUserViewStateUpdates.
     */
    private fun createMyVipScreenViewState(
        highlightedBenefitId: Long?,
        needHighlightButton: Boolean,
        initialVipLevel: UserVipLevel?,
        pair: Pair<Long, User>
    ): MyVipScreenViewState {
        val (vipScore, user) = pair
        // The empty nick puts the own screen in guest mode, so titles are localized and benefits
        // are checked for unlocking.
        val vipLevelPages = getVipLevelPages(
            userNick = "",
            currentLevel = user.vipLevel,
            highlightedBenefitId = highlightedBenefitId
        )
        // Prefer the page with the highlighted benefit, then the initial (or current) level, then the first page
        val initialPageIndex = highlightedBenefitId
            ?.let { _highlightedBenefitId ->
                vipLevelPages
                    .indexOfFirst { pageViewState ->
                        pageViewState.vipLevelBenefits.any { it.benefitId == _highlightedBenefitId }
                    }
            }
            ?.takeIf { it != -1 }
            ?: vipLevelPages
                .indexOfFirst { it.vipLevel == initialVipLevel ?: user.vipLevel }
                .takeIf { it >= 0 }
            ?: 0
        // With score 150 and the current level above the first level, the first bar shows 1f and
        // the current level's bar shows 150 divided by its threshold.
        val progressBarViewStates: List<VipScreenProgressBarViewState> = getProgressBarViewStates(
            vipScore = vipScore,
            currentVipLevel = user.vipLevel
        )
        // needHighlightButton passes through unchanged as shakeButton.
        return MyVipScreenViewState(
            userAvatar = getUserAvatarImageSource(user),
            currentVipLevelProgress = vipScore,
            initialVipPageIndex = initialPageIndex,
            vipLevelPages = vipLevelPages.toImmutableList(),
            progressBarViewStates = progressBarViewStates.toImmutableList(),
            buttonText = L10n.localize("loyality_program_main_page_my_button"),
            shakeButton = needHighlightButton
        )
    }

    /**
     * Re-queried from userUseCases on every access.
     */
    override val currentUserId: Long
        get() = userUseCases.getCurrentUserId()
    /**
     * Each call adds another subscription writing to the same processor. combineLatest emits once
     * both sources have emitted, then on each change of either. Every emission rebuilds the whole
     * state, recomputing initialVipPageIndex from the arguments passed here.
     */
    override fun initCurrentUserViewStateUpdates(
        initialVipLevel: UserVipLevel?,
        needHighlightButton: Boolean,
        highlightedBenefitId: Long?
    ) {
        compositeDisposable.add(
            Flowable.combineLatest(
                getDelayedVipScoreFlow(),
                userUseCases.getSharedUserObserver(currentUserId),
                ::Pair
            )
                .map {
                    createMyVipScreenViewState(
                        highlightedBenefitId = highlightedBenefitId,
                        needHighlightButton = needHighlightButton,
                        initialVipLevel = initialVipLevel,
                        pair = it
                    )
                }
                .subscribeOnIO()
                .subscribeWithLogError(myVipScreenViewStateProcessor::onNext)
        )
    }

    /**
     * Exposes the action processor, so late subscribers receive the most recent action.
     */
    override val actionsFlow: Flowable<VipScreenActions>
        get() = actionsProcessor
    override fun emitAction(action: VipScreenActions) {
        actionsProcessor.onNext(action)
    }

    /**
     * Disposing first stops this ViewModel's own subscriptions. Completing the processors then
     * ends the streams for outside subscribers such as Compose.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        actionsProcessor.onComplete()
        myVipScreenViewStateProcessor.onComplete()
        vipCloseStatParamsProcessor.onComplete()
    }

    /**
     * After onComplete, a BehaviorProcessor has no value, so this getter then returns fresh
     * default params.
     */
    override val vipCloseStatParams: VipCloseStatParams
        get() = vipCloseStatParamsProcessor.value
            ?: VipCloseStatParams()

    /**
     * copy keeps the other flags, and this flag is only ever set to true.
     */
    override fun updateStatParamsOnClick() {
        vipCloseStatParamsProcessor.onNext(vipCloseStatParams.copy(hasPressedlevelUpButton = true))
    }

    /**
     * Like the click flag, hasScroll is set to true and never reset here.
     */
    override fun updateStatParamsOnScroll() {
        vipCloseStatParamsProcessor.onNext(vipCloseStatParams.copy(hasScroll = true))
    }
}
