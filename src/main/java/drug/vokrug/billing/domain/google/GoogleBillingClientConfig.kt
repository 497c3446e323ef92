/*
 * Holds the settings for the Google billing client: reconnect behaviour, polling for billing
 * availability, and retrying consumes, with a default for every field.
 */
package drug.vokrug.billing.domain.google

import drug.vokrug.config.IJsonConfig

data class GoogleBillingClientConfig(
        val reconnectEnabled: Boolean = false,
        val reconnectDelay: Long = 5000,
        val inMainThread: Boolean = true,
        val reconnectMaxCount: Int = 3,
        val requestIsBillingAvailableMaxCount: Long = 3,
        val requestIsBillingAvailableDelay: Long = 1000,
        val retryConsumeSubscriptionEnabled: Boolean = false,
        val retryConsumeConsumableProductEnabled: Boolean = false,
        val retryConsumeAttemptCount: Int = 3,
        val retryConsumeAttemptDelay: Long = 1000
) : IJsonConfig {
    /**
     * Accepts every value, so negative counts or delays are not rejected here.
     */
    override fun validate(): Boolean = true
}
