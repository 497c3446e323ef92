/*
 * Decides on each call whether to fetch a recommended stream from the repository or emit
 * NotAvailable at once. A fetch happens only while requesting isn't stopped, the account has the
 * watch capability and the config's showAfterFirstOpen is true. stopRequestingRecommendedStream
 * clears the flag for the rest of this instance's life.
 */
package drug.vokrug.video.domain

import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import io.reactivex.Maybe

@UserScope
class RecommendedStreamUseCaseImpl(
    private val accountUseCases: IAccountUseCases,
    private val streamRepository: IVideoStreamRepository,
    private val configUseCases: IConfigUseCases
) : IRecommendedStreamUseCase {

    private var needRequestRecommendedStream = true

    /**
     * Read once on first use, so later config or capability changes are not seen here.
     */
    private val config by lazy {
        configUseCases.getSafeJson(Config.RECOMMENDED_STREAM, RecommendedStreamConfig::class.java)
    }

    private val hasRecommendedStreamCapability by lazy {
        accountUseCases.hasCapability(Capability.CAN_WATCH_RECOMMENDED_STREAM)
    }

    /**
     * The flag is checked first, so after stopping neither lazy value gets read.
     */
    private val recommendedStreamAvailable
        get() = needRequestRecommendedStream &&
                hasRecommendedStreamCapability &&
                config.showAfterFirstOpen

    override fun getRecommendedStreamMaybe(): Maybe<RecommendedStreamState> {
        return if (recommendedStreamAvailable) {
            streamRepository.getRecommendedStreamMaybe()
        } else {
            Maybe.just(RecommendedStreamState.NotAvailable)
        }
    }

    override fun stopRequestingRecommendedStream() {
        needRequestRecommendedStream = false
    }
}
