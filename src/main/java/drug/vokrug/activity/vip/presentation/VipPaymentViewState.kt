/*
 * Immutable snapshot of the VIP payment screen: visibility flags for its parts, the info text and
 * an optional user.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.user.User

data class VipPaymentViewState(
        val vipInternalViewVisible: Boolean,
        val subscriptionRecyclerViewVisible: Boolean,
        val subscribeButtonVisible: Boolean,
        val infoTextVisible: Boolean,
        val infoText: String,
        val user: User?
)
