/*
 * Bundles a purchase token with its page URL and its success and failure redirect URLs.
 */
package drug.vokrug.billing.domain

data class QiwiPurchaseUrl(
        val token: String,
        val url: String,
        val successUrl: String,
        val failUrl: String
)
