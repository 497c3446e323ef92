/*
 * Actions the offerwall use cases handle; only the billing-exit notice exists.
 */
package com.lannetia.offerwall.domain

sealed class OfferwallAction {
    object ShowOfferwallOnBillingExit : OfferwallAction()
}
