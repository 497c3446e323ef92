/*
 * Groups Huawei provider data sources under InAppPurchaseProviderDataSource without adding
 * members.
 */
package drug.vokrug.billing.data.huawei

import drug.vokrug.billing.data.InAppPurchaseProviderDataSource

interface IHuaweiInAppPurchaseProviderDataSource : InAppPurchaseProviderDataSource
