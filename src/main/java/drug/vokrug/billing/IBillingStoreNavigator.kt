/*
 * Opens the billing store screen from a Context. service, purchaseExecutor and preferredService
 * may be null, and freeChargeOnReject and checkLoginCount default to true.
 */
package drug.vokrug.billing

import android.content.Context

import drug.vokrug.currency.DvCurrency

interface IBillingStoreNavigator {
    fun showNewBilling(
        context: Context,
        service: PaidService?,
        purchaseExecutor: IPurchaseExecutor?,
        dvCurrency: DvCurrency,
        imageId: Long?,
        source: String,
        freeChargeOnReject: Boolean = true,
        checkLoginCount: Boolean = true,
        preferredService: String? = null
    )
}
