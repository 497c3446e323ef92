/*
 * Turns one stream's earnings, viewer and like counts and reward settings into view-state streams
 * for the post-stream statistics screen. Each exposed property is a getter, so every access builds
 * a fresh Flowable chain rather than sharing one. Earnings pass through getFormattedWithdrawal,
 * which converts the withdrawal to local currency and signs it via formatBalance, and feed both
 * the withdrawal and score states. The injected stream id scopes every stream query.
 */
package drug.vokrug.video.presentation.streaming

import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.exchange.IExchangeNavigator
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.video.R
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo

import io.reactivex.Flowable
import io.reactivex.functions.Function3

import javax.inject.Inject
import javax.inject.Named

class StreamingStatsViewModelImpl @Inject constructor(
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val exchangeUseCases: IExchangeUseCases,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val exchangeNavigator: IExchangeNavigator,
    private val textFormatter: ITextUseCases,
    @Named("streamId") private val streamId: Long
) : ViewModel(), IStreamingStatsViewModel {

    override fun onExchangeClicked() {
        // Passes a fixed string identifying this button to the navigator.
        exchangeNavigator.showWithdrawalExchange("post_streaming_withdrawal_button")
    }

    override val scoreGroupStateFlow: Flowable<ScoreGroupViewState> get() {
        return exchangeUseCases.rewardEnabled()
            .map {
                // view visibility values: 0 = VISIBLE, 8 = GONE
                if (it) 0 to 8
                else 8 to 0
            }
            .map {
                // With rewards enabled the state gets 8 first and 0 second; when they are disabled
                // the values swap, so exactly one of the two views is visible.
                ScoreGroupViewState(
                    it.second,
                    it.first
                )
            }
    }

    override val withdrawalStateFlow: Flowable<WithdrawalInfoViewState> get() {
        // combineLatest emits only after all three sources have emitted once, then re-emits on any
        // change; the title switches between cash and score wording by the reward flag.
        return Flowable.combineLatest(
            getFormattedWithdrawal(),
            exchangeUseCases.getMinimalWithdrawalFlow().map(textFormatter::getBalanceText),
            exchangeUseCases.rewardEnabled(),
            Function3 {
                withdrawalText: String, minimalWithdrawalText: String, exchangeEnabled: Boolean ->
                WithdrawalInfoViewState(
                    title = if (exchangeEnabled) L10n.localize("withdrawal_currency") else L10n.localize("withdrawal_score_currency"),
                    iconResId = getScoreIconResId(),
                    counterText = withdrawalText,
                    minWithdrawalInfoText = L10n.localize("withdrawal_exchange_cash_limit", minimalWithdrawalText)
                )
            }
        )
    }

    override val scoreStateFlow: Flowable<ScoreViewState> get() {
        return getFormattedWithdrawal()
            .map { formattedWithdrawal ->
                ScoreViewState(
                    scoreCurrencyIconResId = getScoreIconResId(),
                    scoreText = formattedWithdrawal
                )
            }
    }

    private fun getScoreIconResId(): Int {
        // Read on each emission, so the icon follows the current rating type; anything other than
        // RUBLES falls back to the streamer point icon.
        return when (streamRatingUseCases.getRatingScoreType()) {
            RatingScore.RUBLES -> R.drawable.ic_withdrawal_rubles_colored
            else -> R.drawable.ic_streamer_point
        }
    }

    private fun getFormattedWithdrawal(): Flowable<String> {
        // Only the withdrawal field of each earnings update is used, converted to local currency
        // before formatting.
        return videoStreamUseCases.getEarnedCashFlow(streamId)
            .map { exchangeUseCases.convertWithdrawalToLocalCurrency(it.withdrawal) }
            .map(::formatBalance)
    }

    private fun formatBalance(balance: Float): String {
        val formattedWithdrawal = textFormatter.getBalanceText(balance)
        // Positive amounts get a leading plus, so 12.5 becomes "+" followed by the formatter's
        // text; zero and negatives get no added sign.
        return (if (balance > 0) "+" else "") + formattedWithdrawal
    }

    override val statsItemsFlow: Flowable<List<StatViewItem>> get() {
        return Flowable.combineLatest(
            videoStreamUseCases.getStreamInfoFlow(streamId).filter { !it.streamersIds.isEmpty() }.take(1),
            videoStreamUseCases.getEarnedCashFlow(streamId),
            videoStreamUseCases.getStreamMaxViewersCountFlow(streamId),
            Function3 { streamInfo: StreamInfo, balance: StreamEarnedCash, viewersCount: Long ->
                listOf(
                    StatViewItem(
                        title = L10n.localize("streaming_spectators"),
                        iconResId = R.drawable.ic_friends,
                        counterText = viewersCount.toString()
                    ),
                    StatViewItem(
                        title = L10n.localize("stream_counter_likes"),
                        iconResId = R.drawable.ic_like_white_fill,
                        counterText = streamInfo.likesCount.toString()
                    ),
                    StatViewItem(
                        title = L10n.localize("stream_counter_coins"),
                        iconResId = R.drawable.ic_drugle,
                        counterText = formatBalance(balance.coins.toFloat())
                    )
                )
            }
        )
    }

}
