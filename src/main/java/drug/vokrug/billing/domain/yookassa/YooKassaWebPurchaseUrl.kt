/*
 * Holds a token string together with a URL as one immutable value.
 */
package drug.vokrug.billing.domain.yookassa

data class YooKassaWebPurchaseUrl(
    val token: String,
    val url: String
)
