/*
 * Holds Yandex Kassa billing settings, each with a default: a delayedLogins count, a base page
 * URL, a success redirect URL and a failure status suffix.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.utils.payments.YandexKassaPaymentService

class YandexKassaBillingConfig(val delayedLogins: Int = 5,
                               val baseUrl: String = "https://app.example/yookassa.html",
                               val successRedirectUrl: String = "https://app.example/img/mobile/favicon.ico",
                               val paymentFailedSuffix: String = "status=failed") : AbsBillingConfig(true, YandexKassaPaymentService.NAME)
