/*
 * A subscription offer request with an id, an initial flag and purchase options.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.inner.subscription.presentation.PurchaseOption

data class SubscriptionRequest(
        val id: Long,
        val initial: Boolean,
        val purchaseOptions: List<PurchaseOption>
)
