package drug.vokrug.inner.subscription.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.inner.subscription.presentation.PurchaseOption

import yl.h

/**
 * Request and success flows carry events for every subscription id; callers filter by id.
 */
@UserScope
interface IInnerSubscriptionRepository {

    fun getBuyingOptionsFlow(subscriptionId: Long): h<List<PurchaseOption>>
    fun subscriptionPurchased(subscriptionId: Long, ttl: Long?)

    val subscriptionRequestFlow: h<SubscriptionRequest>
    val subscriptionSuccessFlow: h<SubscriptionSuccess>

}
