/*
 * Holds the selection state of a post-stream list of top donators and lets the user thank them. On
 * creation it loads the donators for the stream on the IO scheduler. Each donator becomes an
 * unselected item with a smiley-rendered nick and formatted diamond and coin balances. The list is
 * published through a behavior processor that replays the latest state to new subscribers. Every
 * change, whether a tap on an item or select all, goes through updateViewState, which rebuilds the
 * whole state and picks the bottom button. The button either selects all fans or sends thanks to
 * the selected ones, depending on whether anything is selected.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import kotlin.reflect.KFunction0

class TopFansMessagingViewModel(
    streamId: Long,
    private val fansUseCases: IStreamFansUseCases,
    private val userUseCases: IUserUseCases,
    private val richTextInteractor: IRichTextInteractor
) : ViewModel(), ITopFansMessagingViewModel {

    /**
     * Starts with an empty default state, so subscribers get a value before the donator list
     * arrives; it is completed in onCleared.
     */
    private val viewStateProcessor = BehaviorProcessor.createDefault(TopFansMessagingListViewState())
    private val compositeDisposable = CompositeDisposable()

    /**
     * Action names reported to UnifyStatistics for the select-all, send-to-some and
     * send-to-everyone button presses.
     */
    private val statSelectActionParam = "selectAll"
    private val statSendMessagesActionParam = "send"
    private val statSendAllActionParam = "sendAll"

    init {
        // The subscription is kept in compositeDisposable so that onCleared can cancel a load
        // still in flight; on error handleThrowable is called and the default empty state stays in
        // place.
        fansUseCases.getDonatorsListToThank(streamId)
            .subscribeOnIO()
            .subscribe(::initViewState, ::handleThrowable)
            .let(compositeDisposable::add)
    }

    // With at least one fan selected the button sends messages, otherwise it selects everyone
    private fun getButtonTextAndAction(fansList: List<TopFanMessagingListItemViewState>): Pair<String, KFunction0<Boolean>> =
        fansList.any { it.isSelected }
            .let { anyFanSelected ->
                val text = if (anyFanSelected) L10n.localize("send_messages_to_fans") else L10n.localize("select_all_fans")
                // Bound as a function reference for the view to call later; when triggered, the
                // action reads the latest state from the processor, not the list this pair was
                // built from.
                val action: KFunction0<Boolean> = if (anyFanSelected) ::sendMessagesToSelectedUsers else ::selectAllFans
                text to action
            }

    private fun initViewState(topFans: List<FansRating.StreamFansRating>) {
        val initialFansState = topFans.map { fan ->
            val sharedUser = userUseCases.getSharedUser(fan.userId)
            val userNick = sharedUser
                .run { richTextInteractor.build(nick, IRichTextInteractor.BuildType.SMILES) }
            TopFanMessagingListItemViewState(
                user = sharedUser,
                userNick = userNick,
                diamondsCount = StringUtils.getFormattedBalanceString(fan.diamonds),
                coinsCount = StringUtils.getFormattedBalanceString(fan.coins),
                isSelected = false,
                onRootClick = ::onItemClicked
            )
        }
        updateViewState(initialFansState)
    }

    fun onItemClicked(userId: Long) {
        // The processor starts with a default value, so this null exit is reached only after it
        // has terminated in onCleared.
        val state = viewStateProcessor.value ?: return
        updateViewState(
            state.topFans.map {
                when {
                    // Only the item with the matching user id flips, so a second tap on it
                    // deselects it; deselecting the last selected item switches the button back to
                    // select all.
                    it.user.userId != userId -> it
                    else -> it.copy(isSelected = !it.isSelected)
                }
            }
        )
    }

    fun selectAllFans(): Boolean {
        // Marks every fan, including ones already selected, so the next state gets the send
        // action; returns false on both paths.
        val state = viewStateProcessor.value ?: return false

        updateViewState(
            state.topFans.map {
                it.copy(isSelected = true)
            }
        )
        UnifyStatistics.clientGreetingsAction(statSelectActionParam)
        return false
    }

    fun sendMessagesToSelectedUsers(): Boolean {
        val state = viewStateProcessor.value ?: return true
        val fansList = state.topFans ?: return true
        val selectedFans = fansList.filter { it.isSelected }

        // All selected ids go in one array in a single call; the state is not changed here, so the
        // selection stays as it was.
        fansUseCases.sendThanksToFans(selectedFans.map { it.user.userId }.toTypedArray())
        UnifyStatistics.clientGreetingsAction(
            if (fansList.size == selectedFans.size) statSendAllActionParam
            else statSendMessagesActionParam
        )
        return true
    }

    private fun updateViewState(fansList: List<TopFanMessagingListItemViewState>) {
        val (text, action) = getButtonTextAndAction(fansList)
        viewStateProcessor.onNext(
            TopFansMessagingListViewState(
                fansList,
                text,
                action
            )
        )
    }

    override val viewStateFlow: Flowable<TopFansMessagingListViewState> get() =
        viewStateProcessor

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending donator load, then completes the processor so the view's subscriptions
        // end.
        compositeDisposable.clear()
        viewStateProcessor.onComplete()
    }

    override fun updateBottomSheetShownPrefCount() {
        fansUseCases.updateTopFansMessagingBsShownPrefCount()
    }
}
