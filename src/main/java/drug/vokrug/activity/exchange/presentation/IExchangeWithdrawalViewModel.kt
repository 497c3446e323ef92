/*
 * Contract between the withdrawal fragment and its view model: a state stream plus a reward-click
 * action.
 */
package drug.vokrug.activity.exchange.presentation

import io.reactivex.Flowable

interface IExchangeWithdrawalViewModel {
    val viewStateFlow: Flowable<WithdrawalRewardState>
    fun onRewardClicked()
}
