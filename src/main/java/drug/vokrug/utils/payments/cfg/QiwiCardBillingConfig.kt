package drug.vokrug.utils.payments.cfg

import drug.vokrug.utils.payments.QiwiCardPaymentService

/**
 * Config of card payments through the Qiwi payment page, keyed by QiwiCardPaymentService.NAME and
 * read from the server's config with Gson. Prices come per country in purchasesToRegion; the page
 * addresses, the merchant and its signing secret come only from the server (empty until then).
 */
class QiwiCardBillingConfig(
        val delayedLogins: Int = 0,
        val purchasesToRegion: Map<String, CardPurchasesConfig> = emptyMap(),
        val merchantSite: String = "",
        val callbackUrl: String = "",
        val initialUrl: String = "",
        val secret: String = ""
) : AbsBillingConfig(true, QiwiCardPaymentService.NAME)
