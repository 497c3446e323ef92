/*
 * Drives the balance view in an MVI loop. Each intent becomes an action, and the interactor's
 * action processor turns actions into results. Each result is folded into the previous state,
 * rebuilding the diamonds, coins and withdrawal items with their colours and a background
 * drawable. States are cached and exposed as LiveData, and a current-state request is sent at
 * construction, so a state exists before any view attaches.
 */
package com.lannetia.uikit.balance.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lannetia.uikit.balance.domain.BalanceViewInteractor
import com.lannetia.uikit.balance.presentation.BalanceViewAction.ChangePromoBadgeAction
import com.lannetia.uikit.balance.presentation.BalanceViewAction.CurrentStateAction
import com.lannetia.uikit.balance.presentation.BalanceViewAction.PromoBadgeVisibilityAction
import com.lannetia.uikit.balance.presentation.BalanceViewAction.SetIsOnSurfaceAction
import com.lannetia.uikit.balance.presentation.BalanceViewFragment.BalanceType
import com.lannetia.uikit.balance.presentation.BalanceViewIntent.ChangePromoBadgeIntent
import com.lannetia.uikit.balance.presentation.BalanceViewIntent.CurrentStateIntent
import com.lannetia.uikit.balance.presentation.BalanceViewIntent.PromoBadgeVisibilityIntent
import com.lannetia.uikit.balance.presentation.BalanceViewIntent.SetIsOnSurfaceIntent
import com.lannetia.uikit.balance.presentation.BalanceViewResult.CurrentStateResult
import io.reactivex.functions.BiFunction
import drug.vokrug.LiveDataReactiveStreamsCustom
import drug.vokrug.R
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class BalanceViewModel(interactor: BalanceViewInteractor): ViewModel(), IBalanceViewModel {
    /**
     * Fields the result does not carry keep their previous values through copy. All three items
     * share the result's surface flag.
     */
    private fun prepareNextViewState(previousState: BalanceViewState, result: CurrentStateResult): BalanceViewState =
        previousState.copy(
            diamondsBalanceViewState = getBalanceViewState(
                balanceType = BalanceType.DIAMONDS,
                balance = result.diamondsBalance,
                label = result.diamondsLabel,
                isOnSurfaceBg = result.isOnSurfaceBg
            ),
            coinsBalanceViewState = getBalanceViewState(
                balanceType = BalanceType.COINS,
                balance = result.coinBalance,
                label = result.coinsLabel,
                isOnSurfaceBg = result.isOnSurfaceBg
            ),
            withdrawalBalanceViewState = getBalanceViewState(
                balanceType = BalanceType.WITHDRAWAL,
                balance = result.withdrawalBalance,
                label = result.withdrawalLabel,
                isOnSurfaceBg = result.isOnSurfaceBg,
            ),
            showDiamonds = result.showDiamonds,
            showWithdrawal = result.showWithdrawal,
            withdrawalImageRef = result.withdrawalImageRef,
            promoBadgeVisible = result.promoBadgeVisible,
            promoBadgeBg = result.promoBadgeBg,
            itemBgResource = getItemBackgroundRes(
                result.isOnSurfaceBg,
                result.isVip
            )
        )

    /**
     * The surface flag wins over VIP: isOnSurfaceBg true with isVip true still gives
     * balance_item_bg.
     */
    private fun getItemBackgroundRes(isOnSurfaceBg: Boolean, isVip: Boolean): Int {
        return if (isOnSurfaceBg) {
            R.drawable.balance_item_bg
        } else if (isVip) {
            R.drawable.drawer_header_vip_btn_bg
        } else R.drawable.drawer_header_btn_bg
    }

    private fun getBalanceViewState(
        balanceType: BalanceType,
        balance: String,
        label: String,
        isOnSurfaceBg: Boolean
    ): BalanceItemViewState {

        // Only the exact text "0" counts as zero, so "0.0" does not. Withdrawal is never treated
        // as zero, so a "0" withdrawal keeps the normal colours.
        val isZeroBalance = balance == "0" &&
                balanceType != BalanceType.WITHDRAWAL
        // The first matching branch wins. For example, a coins balance of "0" on a surface gets
        // themeLabelsPrimary for both amount and label, while a nonzero one gets
        // themeLabelsSecondary for the amount.
        val (valueColor, labelColor) = when {
            isZeroBalance && isOnSurfaceBg -> R.attr.themeLabelsPrimary to R.attr.themeLabelsPrimary
            isZeroBalance -> R.attr.themeStaticPrimaryLight to R.attr.themeStaticPrimaryLight
            isOnSurfaceBg -> R.attr.themeLabelsSecondary to R.attr.themeLabelsPrimary
            else -> R.attr.themeStaticTertiaryLight to R.attr.themeStaticPrimaryLight
        }

        return BalanceItemViewState(
            amount = balance,
            balanceLabel = label,
            balanceType = balanceType,
            colorAmountLabel = valueColor,
            colorBalanceLabel = labelColor
        )
    }

    /**
     * This is the single entry for intents. A publish processor drops items sent while nothing is
     * subscribed.
     */
    private val intentsSubject: PublishProcessor<BalanceViewIntent> = PublishProcessor.create()
    /**
     * Every result is a CurrentStateResult, so each result rebuilds the state through
     * prepareNextViewState.
     */
    private val reducer = BiFunction<BalanceViewState, BalanceViewResult, BalanceViewState> { previousState, result ->
        when (result) {
            is CurrentStateResult -> prepareNextViewState(previousState, result)
        }
    }
    override val statesLiveData: LiveData<BalanceViewState>

    init {
        // scan emits the idle seed first, and distinctUntilChanged drops states equal to the last
        // one. replay(1) with autoConnect(0) subscribes upstream at once and keeps the latest
        // state for late subscribers.
        val states = intentsSubject
            .map(::actionFromIntent)
            .compose(interactor.actionProcessor)
            .doOnError { }
            .scan(BalanceViewState.idle(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
        // This is sent after the chain is connected, so the request reaches the interactor instead
        // of being dropped.
        intentsSubject.onNext(CurrentStateIntent)
        statesLiveData = LiveDataReactiveStreamsCustom.fromPublisher(states)
    }

    override fun processIntents(intents: Flowable<BalanceViewIntent>) {
        // The given flowable feeds the processor directly, so its completion or error also ends
        // intentsSubject and the state stream.
        intents.subscribe(intentsSubject)
    }

    /**
     * The when has no else branch, so each new intent type needs a case here.
     */
    fun actionFromIntent(intent: BalanceViewIntent): BalanceViewAction = when (intent) {
        is CurrentStateIntent -> CurrentStateAction
        is ChangePromoBadgeIntent -> ChangePromoBadgeAction(intent.promoBadgeDrawable)
        is PromoBadgeVisibilityIntent -> PromoBadgeVisibilityAction(intent.visible)
        is SetIsOnSurfaceIntent -> SetIsOnSurfaceAction(intent.isOnSurfaceBg)
    }
}
