// Stand-in for ru.yandex.money.android.sdk.PaymentMethodType of the Yandex.Checkout (YooKassa)
// mobile SDK, which is not served. Only the type of a tokenized payment is named here.
package ru.yandex.money.android.sdk

/** How the user paid when a payment token was made. */
enum class PaymentMethodType {
    YANDEX_MONEY,
    BANK_CARD,
    SBERBANK,
    GOOGLE_PAY
}
