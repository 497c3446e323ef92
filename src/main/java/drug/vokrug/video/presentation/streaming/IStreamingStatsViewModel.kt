/*
 * Contract for a streaming stats screen: score, score-group, stat-item and withdrawal state flows,
 * plus an exchange action.
 */
package drug.vokrug.video.presentation.streaming

import io.reactivex.Flowable

interface IStreamingStatsViewModel {

    val scoreStateFlow: Flowable<ScoreViewState>

    val scoreGroupStateFlow: Flowable<ScoreGroupViewState>

    val statsItemsFlow: Flowable<List<StatViewItem>>

    val withdrawalStateFlow: Flowable<WithdrawalInfoViewState>

    fun onExchangeClicked()
}
