/*
 * Carries the InternalCurrency for a leave-wallet request.
 */
package drug.vokrug.billing.data

import com.lannetia.billing.InternalCurrency

data class LeaveWalletRequestParams(val internalCurrency: InternalCurrency)
