/*
 * Builds the withdrawal screen state from three streams: reward status, the user's withdrawal
 * balance with its freeze flag, and the exchange currency config. Each combination becomes one
 * WithdrawalRewardState, and the localized texts are computed from the currency type and the
 * minimum withdrawal. A reward click is forwarded to the stream rating use cases.
 */
package drug.vokrug.activity.exchange.presentation

import android.view.View
import androidx.lifecycle.ViewModel
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.L10n
import drug.vokrug.activity.exchange.data.ExchangeConfig
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.RewardStatus
import drug.vokrug.videostreams.RewardStatus.ERROR
import drug.vokrug.videostreams.RewardStatus.ERROR_LESS_THEN_LIMIT
import drug.vokrug.videostreams.RewardStatus.ERROR_REQUEST_UNDER_PROCESSING
import drug.vokrug.videostreams.RewardStatus.IN_PROGRESS
import drug.vokrug.videostreams.RewardStatus.NOT_STARTED
import drug.vokrug.videostreams.RewardStatus.OK
import io.reactivex.Flowable

class ExchangeWithdrawalViewModel(
    private val configUseCases: IConfigUseCases,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val withdrawalUseCase: WithdrawalUseCase,
    private val balanceRepository: IBalanceRepository
) : ViewModel(), IExchangeWithdrawalViewModel {

    /**
     * The getter builds a new combined Flowable on each access. combineLatest emits only after all
     * three sources have emitted at least once, then again on every later change.
     */
    override val viewStateFlow: Flowable<WithdrawalRewardState>
        get() = Flowable.combineLatest(
            streamRatingUseCases.getRewardStatus(),
            currentUserWithdrawalAndFreezeWithdrawal,
            configUseCases.getJsonFlow(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java),
            ::mergeToViewState
        )

    private val currentUserWithdrawalAndFreezeWithdrawal: Flowable<Pair<Long, Boolean>>
        get() = balanceRepository.balanceFlow
            .map { balance -> balance.withdrawal to (balance.freezeWithdrawal > 0) }

    fun mergeToViewState(
        rewardStatus: RewardStatus,
        balance: Pair<Long, Boolean>,
        exchangeConfig: ExchangeConfig
    ): WithdrawalRewardState {
        val (currentUserWithdrawal, freezeWithdrawal) = balance

        // INVISIBLE, not GONE, keeps the reward views' layout space when the reward is disabled.
        val rewardVisibility = if (exchangeConfig.rewardEnabled) View.VISIBLE else View.INVISIBLE
        val minWithdrawal = withdrawalUseCase.minWithdrawal
        val minWithdrawalConverted = withdrawalUseCase.getFormattedWithdrawal(minWithdrawal)

        // The button is enabled only when all four conditions hold. Example: reward enabled,
        // NOT_STARTED, no freeze, minimum 1000 and balance 800 gives false, because 1000 <= 800
        // fails.
        val rewardButtonEnabled = listOf(
            exchangeConfig.rewardEnabled,
            rewardStatus == NOT_STARTED,
            minWithdrawal <= currentUserWithdrawal,
            !freezeWithdrawal
        ).all { it }

        return with(exchangeConfig) {
            WithdrawalRewardState(
                stubVisibility = rewardEnabled.not(),
                rewardVisibility = rewardVisibility,
                progressVisibility = rewardEnabled && rewardStatus == IN_PROGRESS,
                rewardInfoText = getRewardText(rewardStatus, minWithdrawalConverted),
                rewardButtonText = L10n.localize("withdrawal_get_reward_action"),
                rewardButtonEnabled = rewardButtonEnabled,
                withdrawalBalanceText = withdrawalUseCase.getFormattedWithdrawal(currentUserWithdrawal),
                withdrawalIconImageRef = withdrawalUseCase.getWithdrawalIconImageRef(),
                rewardInProgressInfoText = L10n.localize("withdrawal_request_in_progress_info"),
                rewardInProgressInfoVisibility = freezeWithdrawal,
            )
        }
    }

    /**
     * Maps every RewardStatus to a text. Waiting states get a limit message naming the minimum
     * amount; the rest get a fixed error or success message.
     */
    private fun getRewardText(
        rewardStatus: RewardStatus,
        minWithdrawalBalanceConverted: String
    ) = when (rewardStatus) {
        NOT_STARTED,
        IN_PROGRESS -> {
            // The currency type picks the key, and the formatted minimum is passed to localize as
            // its argument.
            when (streamRatingUseCases.getRatingScoreType()) {
                RatingScore.RUBLES -> "withdrawal_exchange_cash_limit"
                RatingScore.KZT -> "withdrawal_exchange_tenge_limit"
                RatingScore.USD -> "withdrawal_exchange_usd_limit"
                RatingScore.DEFAULT -> "withdrawal_exchange_score_limit"
            }.let { key -> L10n.localize(key, minWithdrawalBalanceConverted) }
        }
        // Both error statuses share one message.
        ERROR,
        ERROR_LESS_THEN_LIMIT -> L10n.localize("withdrawal_exchange_cash_error")
        // A request still under processing shows the same message as OK.
        OK,
        ERROR_REQUEST_UNDER_PROCESSING -> L10n.localize("withdrawal_exchange_cash_ok")
    }

    /**
     * Returns nothing to the fragment. Any change on screen has to come through the streams
     * combined in viewStateFlow.
     */
    override fun onRewardClicked() {
        streamRatingUseCases.requestReward()
    }
}
