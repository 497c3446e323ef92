/*
 * Contract for one user's subscription data: buying options per subscription, reporting a
 * completed purchase, and shared streams of subscription requests and successes.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.inner.subscription.presentation.PurchaseOption

import io.reactivex.Flowable

@UserScope
interface IInnerSubscriptionRepository {

    fun getBuyingOptionsFlow(subscriptionId: Long): Flowable<List<PurchaseOption>>
    /**
     * The ttl is nullable, so a purchase can be reported without one.
     */
    fun subscriptionPurchased(subscriptionId: Long, ttl: Long?)

    val subscriptionRequestFlow: Flowable<SubscriptionRequest>
    val subscriptionSuccessFlow: Flowable<SubscriptionSuccess>

}
