/*
 * Keeps the registration screen's stat source for one activity scope in a BehaviorProcessor, which
 * retains the latest value and is completed on destroy.
 */
package drug.vokrug.activity.auth.abtest

import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider
import drug.vokrug.clean.base.dagger.ActivityScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.processors.BehaviorProcessor

@ActivityScope
class AuthSocialRegStatSourceProvider: IAuthSocialRegStatSourceProvider, IDestroyable {

    private val statSourceProcessor = BehaviorProcessor.createDefault("")

    override fun destroy() {
        statSourceProcessor.onComplete()
    }

    /**
     * Reads return an empty string whenever the processor holds no value.
     */
    override var statSource: String
        get() = statSourceProcessor.value ?: ""
        set(@UnifyStatistics.ClientAuthScreenScreen statSource) = statSourceProcessor.onNext(statSource)
}
