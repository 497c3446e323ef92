/*
 * Wallet counterpart of PlayServicePurchase: it passes the same derived cost and currency label
 * into WalletPurchase, so both purchase kinds price coins alike.
 */
package drug.vokrug.utils.payments.impl

import drug.vokrug.billing.WalletPurchase
import drug.vokrug.objects.business.CurrentUserInfo

abstract class PlayWalletPurchase(val sku: String, dvCurrencyAmount: Long, dvCurrencyId: Long, currentUser: CurrentUserInfo): WalletPurchase(sku, dvCurrencyAmount, dvCurrencyId, PlayServicePurchase.internalGetCost(currentUser, dvCurrencyAmount), PlayServicePurchase.internalGetCurrency(currentUser))
