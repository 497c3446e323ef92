/*
 * Intent with the same four fields as BillingServiceLoadAction; nullable paid service and image id
 * may be absent.
 */
package com.lannetia.billing.presentation

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.PaidService

data class BillingShowCaseIntent(
    val billingService: InAppPurchaseService,
    val internalCurrency: InternalCurrency,
    val paidService: PaidService?,
    val imageId: Long?
) : BillingServiceIntent()
