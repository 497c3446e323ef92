/*
 * Reports a streamer's withdrawal rate in local currency and runs a single reward request whose
 * state lives in the repository. The rate flows take each hoster info update, convert its
 * withdrawalRate through the exchange use cases and turn the result into a Long. The reward status
 * is reset to NOT_STARTED when the object is built. requestReward then reads the current status
 * once, continues only from NOT_STARTED, marks IN_PROGRESS and stores the outcome. Each request
 * subscription is added to one CompositeDisposable.
 */
package drug.vokrug.video.domain

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.subscribeWithLogError
import drug.vokrug.annotations.UserScope
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.StreamRatingRepository
import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.RewardStatus

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

@UserScope
class StreamRatingUseCasesImpl(
    private val streamUsesCases: IVideoStreamUseCases,
    private val exchangeUseCases: IExchangeUseCases,
    private val userUseCases: IUserUseCases,
    private val repository: StreamRatingRepository,
    private val withdrawalUseCase: WithdrawalUseCase,
) : IStreamRatingUseCases {

    private val requests = CompositeDisposable()

    init {
        // Resetting here lets the first requestReward on a fresh instance get past the NOT_STARTED
        // check.
        repository.setRewardStatus(RewardStatus.NOT_STARTED)
    }

    override fun getCurrentUserWithdrawalRatingFlow(): Flowable<Long> =
        getWithdrawalRateFlow(userUseCases.getCurrentUserId())

    /**
     * The last map keeps only the whole part, so a converted value of 12.7 is emitted as 12.
     */
    override fun getWithdrawalRateFlow(streamerId: Long): Flowable<Long> =
        streamUsesCases
            .getStreamHosterInfoFlow(streamerId)
            .map { it.withdrawalRate }
            .map(exchangeUseCases::convertWithdrawalToLocalCurrency)
            .map { it.toLong() }

    override fun getRatingScoreType(): RatingScore {
        return withdrawalUseCase.userCurrencyType
    }

    override fun getRewardStatus(): Flowable<RewardStatus> {
        return repository.rewardStatusFlow
    }

    override fun requestReward() {
        val disposable = repository
            .rewardStatusFlow
            .subscribeOnIO()
            .firstElement()
            // The reward is requested only when no request has been started yet
            .flatMap {
                // IN_PROGRESS, ERROR or any stored reward status ends in an empty Maybe, so the
                // subscriber does not run and no second request is sent. IN_PROGRESS is written
                // before the server call so that later invocations stop here.
                return@flatMap if (it != RewardStatus.NOT_STARTED) {
                    Maybe.empty<StreamRewardRequestResult>()
                } else {
                    repository.setRewardStatus(RewardStatus.IN_PROGRESS)
                    repository.requestReward()
                }
            }
            .subscribeWithLogError {
                // A TIMEOUT puts the status back to NOT_STARTED so a later call can try again. Any
                // other failure, or a success with no status, becomes ERROR, which blocks further
                // requests.
                if (it.requestResult != RequestResult.SUCCESS || it.status == null) {
                    val status = if (it.requestResult == RequestResult.TIMEOUT) RewardStatus.NOT_STARTED else RewardStatus.ERROR
                    repository.setRewardStatus(status)
                } else {
                    repository.setRewardStatus(it.status)
                }
            }
        requests.add(disposable)
    }
}
