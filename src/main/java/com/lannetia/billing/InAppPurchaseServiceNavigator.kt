/*
 * Entry points that start a purchase from an Activity for a chosen provider, each ending as a
 * Maybe carrying a success flag.
 */
package com.lannetia.billing

import android.app.Activity
import io.reactivex.Maybe

interface InAppPurchaseServiceNavigator {
    /**
     * The service code, unique value and internal currency are optional and default to null.
     */
    fun launchConsumablePurchaseFlow(
        activity: Activity,
        service: InAppPurchaseService,
        sku: String,
        purchaseServiceCode: String? = null,
        purchaseUnique: Long? = null,
        internalCurrency: Long? = null,
    ): Maybe<Boolean>
    /**
     * The parameter named huawei accepts any InAppPurchaseService value.
     */
    fun launchSubscriptionPurchaseFlow(activity: Activity, huawei: InAppPurchaseService, productId: String): Maybe<Boolean>
}
