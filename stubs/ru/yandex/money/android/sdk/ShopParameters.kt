// Stand-in for ru.yandex.money.android.sdk.ShopParameters of the Yandex.Checkout (YooKassa)
// mobile SDK, which is not served. It only holds what the shop passes in.
package ru.yandex.money.android.sdk

/** The shop's title, subtitle, key and the payment types it accepts. */
class ShopParameters(
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val paymentMethodTypes: Set<PaymentMethodType>,
    val enableGooglePay: Boolean,
    val shopId: String
)
