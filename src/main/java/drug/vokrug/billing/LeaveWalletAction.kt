/*
 * Data passed to trackLeaveWallet: the internal currency and an optional paid service.
 */
package drug.vokrug.billing

import com.lannetia.billing.InternalCurrency

data class LeaveWalletAction(
    val currency: InternalCurrency,
    val paidService: PaidService?,
)
