/*
 * Success only when resultCode is 0, so the default 1 reads as failure.
 */
package drug.vokrug.messaging.chat.domain

data class EditMessagesResult(private val resultCode: Long = 1L) {
    val isSuccess
        get() = resultCode == 0L
}
