/*
 * Thin domain layer over the subscription repository. It passes buying options and purchase
 * reports straight through, and narrows the shared request and success streams to a single
 * subscription id. It also reads the support flag from the paid-account JSON config.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.inner.subscription.presentation.PurchaseOption

import io.reactivex.Flowable

@UserScope
class InnerSubscriptionUseCases(
        private val innerSubscriptionRepository: IInnerSubscriptionRepository,
        private val configUseCases: IConfigUseCases
) {

    fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>> {
        return innerSubscriptionRepository.getBuyingOptionsFlow(subscriptionId)
    }

    //region subscriptionRequestFlow
    val subscriptionRequestFlow = innerSubscriptionRepository.subscriptionRequestFlow

    /**
     * Each request is compared to the given id, and others are dropped. For example, id 2 lets
     * only requests whose id is 2 through.
     */
    fun getSubscriptionRequestFlowById(subscriptionId: Long) = subscriptionRequestFlow.filter { it.id == subscriptionId }
    //endregion


    //region subscriptionSuccessFlow
    private val subscriptionSuccessFlow = innerSubscriptionRepository.subscriptionSuccessFlow

    /**
     * Same id filter over the success stream. The raw stream is private, so callers only ever see
     * successes for one subscription.
     */
    fun getSubscriptionSuccessFlowById(subscriptionId: Long) = subscriptionSuccessFlow.filter { it.id == subscriptionId }
    //endregion

    fun subscriptionPurchased(subscriptionId: Long, ttl: Long? = null) = innerSubscriptionRepository.subscriptionPurchased(subscriptionId, ttl)

    /**
     * Parses PAID_ACCOUNT_SUBSCRIPTION as PaidSubscriptionConfig and maps each emitted value to
     * its supportEnabled flag.
     */
    fun supportAvaliableFlow() = configUseCases.getJsonFlow(Config.PAID_ACCOUNT_SUBSCRIPTION, PaidSubscriptionConfig::class.java).map { it.supportEnabled }
}
