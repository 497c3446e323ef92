/*
 * Payment providers, each identified by a fixed service-name string.
 */
package com.lannetia.billing

enum class InAppPurchaseService(val code: String) {
    HUAWEI("huawei"),
    GOOGLE("google"),
    YOOKASSA("yakassa"),
    QIWI("qiwi"),
    SMS_GOOGLE_PLAY("sms_google");

    companion object {
        /**
         * Linear scan with exact, case-sensitive matching on code; an unknown name returns null
         * rather than throwing.
         */
        fun getByPaymentServiceName(paymentServiceName: String): InAppPurchaseService? {
            return values().find { it.code == paymentServiceName }
        }
    }
}
