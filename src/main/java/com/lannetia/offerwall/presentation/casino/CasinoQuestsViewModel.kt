/*
 * Turns the quest data into a reactive list of screen items and starts a game when a quest is
 * clicked. Whenever the quests from the repository or the offerwall-enabled flag change, the
 * newest pair goes through mapViewStateResult. That method splits the quests into active and
 * completed ones and builds the headers, the timer and the banner. getQuestsViewState then puts
 * them in order. The casino launcher is created on the first click and reused after that.
 */
package com.lannetia.offerwall.presentation.casino

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.offerwall.data.casino.CasinoQuestsAnswer
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases
import drug.vokrug.IMainScreenNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.games.IAllGamesProvider
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.user.IUserUseCases
import java.lang.ref.WeakReference
import kotlin.math.abs
import io.reactivex.Flowable

class CasinoQuestsViewModel(
    private var kamaToken: String,
    private val casinoQuestsRepository: ICasinoQuestsRepository,
    private val allGamesProvider: IAllGamesProvider,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val ironSourceOfferwallUseCases: IronSourceOfferwallUseCases,
    private val userUseCases: IUserUseCases,
    private val mainScreenNavigator: IMainScreenNavigator
) : ViewModel() {

    private var casinoLauncher: ICasinoLauncher? = null

    /**
     * Matches picId after toInt against each game's gid and returns 0 when no game matches.
     */
    private fun getCasinoIconRes(picId: Long) =
        allGamesProvider.getAllGames().find { it.gid == picId.toInt() }?.iconResId ?: 0

    fun getCasinoQuestsViewStateFlow(): Flowable<CasinoQuestsViewState> = with(IOScheduler) {
        // combineLatest waits until both sources have emitted once, then emits again on each new
        // value from either one.
        Flowable.combineLatest(
            casinoQuestsRepository.getCasinoQuestsFlow(),
            ironSourceOfferwallUseCases.isEnabledFlow(),
            ::combinePair
        )
            .subscribeOnIO()
            .map(::mapViewStateResult)
    }

    private fun mapViewStateResult(pair: Pair<CasinoQuestsAnswer, Boolean>): CasinoQuestsViewState {
        val (answer, ironSourceOfferwallEnabled) = pair
        val active = answer.casinoQuests.filter { !it.questDone }
            .map {
                CasinoCurrentQuestViewState(
                    questId = it.questId,
                    gameId = it.casinoGameId.toInt(),
                    title = it.title,
                    iconRes = getCasinoIconRes(it.casinoGameId),
                    progress = it.currentProgress,
                    requiredToComplete = it.requiredToComplete,
                    reward = it.rewardCoins,
                    onClick = ::playGameClicked,
                    deepLink = it.target
                )
            }
        val completed = answer.casinoQuests.filter { it.questDone }
            .map {
                CasinoCompletedQuestViewState(
                    gameId = it.casinoGameId,
                    title = it.title,
                    iconRes = getCasinoIconRes(it.casinoGameId),
                    reward = it.rewardCoins
                )
            }
        val currentQuestsHeader = CasinoQuestHeaderViewState(L10n.localize("casino_active_quests_header"))
        val completedQuestsHeader =
            CasinoQuestHeaderViewState(L10n.localize("casino_completed_quests_header"))
        // Taking abs means an update time that has already passed still gives a positive duration.
        val timer = CasinoQuestTimerViewState(abs(dateTimeUseCases.getLocalTime(answer.timeUntilUpdate) - System.currentTimeMillis()))
        val ironSourceBanner = CasinoIronSourceBannerViewState(
            title = L10n.localize("ironsource_banner_title"),
            text = L10n.localize("ironsource_banner_text"),
            bannerVisible = ironSourceOfferwallEnabled
        )
        // promoBannerVisible is true only when at least one quest is still active.
        return CasinoQuestsViewState(
            getQuestsViewState(userUseCases.currentUserHasCasinoAccount(), active, completed, currentQuestsHeader, completedQuestsHeader, timer, ironSourceBanner),
            active.isNotEmpty()
        )
    }

    private fun getQuestsViewState(
        hasCasinoAccount: Boolean,
        current: List<CasinoCurrentQuestViewState>,
        completed: List<CasinoCompletedQuestViewState>,
        currentQuestsHeader: CasinoQuestHeaderViewState,
        completedQuestsHeader: CasinoQuestHeaderViewState,
        timer: CasinoQuestTimerViewState,
        ironSourceBanner: CasinoIronSourceBannerViewState
    ): List<IComparableItem> {
        // Example: with 2 active quests, a casino account and 1 completed quest, the order is
        // active header, 2 quests, timer, completed header, completed quest, banner. With no
        // active quests and 1 completed one, the banner moves to the front. The active header is
        // added even when the active list is empty.
        val list = mutableListOf<IComparableItem>()
        list.add(currentQuestsHeader)
        if (current.isNotEmpty()) {
            list.addAll(current)
        }
        if (hasCasinoAccount) {
            list.add(timer)
        }
        if (completed.isNotEmpty()) {
            list.add(completedQuestsHeader)
            list.addAll(completed)
        }
        // With no active quests but some completed ones, the banner goes to the top
        if (current.isEmpty() && completed.isNotEmpty()) {
            list.add(0, ironSourceBanner)
        } else {
            list.add(ironSourceBanner)
        }
        return list
    }

    private fun combinePair(gauntlets: CasinoQuestsAnswer, ironSourceOfferwallEnabled: Boolean) =
        gauntlets to ironSourceOfferwallEnabled

    /**
     * The click passes kamaToken, the game id and the source "Quest" to the launcher. Any
     * exception, such as a missing launcher class or a failed cast, is logged, and the games
     * screen is opened on the current activity.
     */
    fun playGameClicked(activity: WeakReference<Activity>, deepLink: String, gid: Int) {
        try {
            // The launcher is loaded by reflection; on failure the games screen is opened instead
            if (casinoLauncher == null) {
                // If the lookup or cast throws, casinoLauncher stays null, so the next click tries
                // reflection again.
                casinoLauncher = Class.forName(CASINO_LAUNCHER_CLASS_NAME).newInstance() as ICasinoLauncher
            }
            casinoLauncher?.startCasinoWithUrl(deepLink, activity, kamaToken, gid, "Quest")
        } catch (e: Exception) {
            CrashCollector.logException(e)
            mainScreenNavigator.openGamesFragment(activity.get() as FragmentActivity, "Quest")
        }
    }

    companion object {
        private const val CASINO_LAUNCHER_CLASS_NAME = "drug.vokrug.games.CasinoLauncher"
    }
}
