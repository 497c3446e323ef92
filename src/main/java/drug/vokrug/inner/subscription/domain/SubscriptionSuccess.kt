/*
 * Marks success for a subscription id; ttl is optional and defaults to null.
 */
package drug.vokrug.inner.subscription.domain

data class SubscriptionSuccess(val id: Long, val ttl: Long? = null)
