/*
 * Action carrying the purchase service, currency, optional paid service and optional image id;
 * data class gives value equality.
 */
package com.lannetia.billing.presentation

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.PaidService

data class BillingServiceLoadAction(
    val billingService: InAppPurchaseService,
    val internalCurrency: InternalCurrency,
    val paidService: PaidService?,
    val imageId: Long?
) : BillingServiceAction()
