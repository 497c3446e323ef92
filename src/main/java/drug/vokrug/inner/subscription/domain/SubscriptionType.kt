/*
 * Subscription kinds, each with a fixed Long id; NONE has id 0.
 */
package drug.vokrug.inner.subscription.domain

enum class SubscriptionType(val id: Long){
    NONE(0),
    BL(1),
    BIZ(2),
    AD(4)
}
