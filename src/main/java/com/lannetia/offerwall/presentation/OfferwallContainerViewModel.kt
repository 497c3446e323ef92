/*
 * Chooses between the casino quests screen and the IronSource screen and emits one navigation
 * command for it. screenOpened remembers the last screen sent, so repeated requests for that
 * screen emit nothing. prepareCasinoQuests fetches quests off the main thread and stores any
 * successful result in the repository. It then branches on the repository's hasQuests. Pending
 * fetches are disposed when the view model is cleared.
 */
package com.lannetia.offerwall.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.offerwall.OfferwallNavigationGraphDirections
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

class OfferwallContainerViewModel(
    private val kamaToken: String,
    private val commandNavigator: ICommandNavigator,
    private val casinoQuestsRepository: ICasinoQuestsRepository
) : ViewModel() {

    /**
     * Null until the first navigation. Only a repeat of the same screen is suppressed; switching
     * screens always navigates.
     */
    private var screenOpened: ScreenOpened? = null

    enum class ScreenOpened {
        CASINO_QUEST, IRON_SOURCE
    }

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    fun openIronSource() {
        // For example, openIronSource twice then openCasinoQuests emits two commands, not three.
        if (screenOpened == ScreenOpened.IRON_SOURCE) return
        screenOpened = ScreenOpened.IRON_SOURCE
        commandNavigator
            .navigate(NavigationCommand.To(OfferwallNavigationGraphDirections.showIronsource()))
    }

    private fun openCasinoQuests() {
        if (screenOpened == ScreenOpened.CASINO_QUEST) return
        screenOpened = ScreenOpened.CASINO_QUEST
        // kamaToken is passed as the quests destination's argument.
        commandNavigator
            .navigate(NavigationCommand.To(OfferwallNavigationGraphDirections.showQuests(kamaToken)))
    }

    /**
     * Requests casino quests and opens the quests screen if there are any, otherwise IronSource
     */
    fun prepareCasinoQuests() {
        // Each call adds a new subscription, so overlapping fetches can each reach the branch
        // below.
        val disposable = casinoQuestsRepository.requestCasinoQuests()
            .subscribeOnIO()
            .subscribeWithLogError { result ->
                result.onSuccess {
                    // On failure nothing is stored, so hasQuests answers from whatever the
                    // repository already held.
                    casinoQuestsRepository.setCasinoQuests(Result.success(it))
                }
                if (casinoQuestsRepository.hasQuests()) {
                    openCasinoQuests()
                } else {
                    openIronSource()
                }
            }
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending fetches stops their callbacks from emitting navigation after the view
        // model is gone.
        compositeDisposable.clear()
    }
}
