/*
 * Pairs a token string with the result of trying to obtain it.
 */
package drug.vokrug.billing.data

data class YooKassaGettingTokenResponse(
    val token: String,
    val result: YooKassaGettingTokenResult
)
