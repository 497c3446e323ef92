/*
 * Holds JSON-loaded settings for resending unsent messages; validation accepts only a non-negative
 * retry window.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.config.IJsonConfig

class UnsentMessagesConfig(
    val retryResendAllowed: Boolean = true,
    val retryResendMinutes: Long = 60
) : IJsonConfig {
    override fun validate(): Boolean {
        return  retryResendMinutes >= 0
    }
}
