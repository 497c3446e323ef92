/*
 * Holds Qiwi page billing settings with a default for every field: order page URL, shop id,
 * delayed logins, success and fail redirect URLs, and per-region card purchase configs. It passes
 * true and "qiwiwallet" to AbsBillingConfig.
 */
package drug.vokrug.billing.domain

import drug.vokrug.utils.payments.cfg.AbsBillingConfig
import drug.vokrug.utils.payments.cfg.CardPurchasesConfig

class QiwiPageBillingConfig(
        val baseUrl: String = "https://bill.qiwi.com/order/external/create.action?comm=drug.vokrug&iframe=true",
        val shopId: String = "SHOP_ID",
        val delayedLogins: Int = 5,
        val successRedirectUrl: String = "https://app.example/img/mobile/favicon.ico",
        val failRedirectUrl:String = "https://ya.ru",
        val purchasesToRegion: Map<String,CardPurchasesConfig> = mapOf()
) : AbsBillingConfig(true, "qiwiwallet")
