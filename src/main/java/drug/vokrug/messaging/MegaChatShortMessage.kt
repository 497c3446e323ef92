/*
 * Data class with value equality over id, user id, text and server time.
 */
package drug.vokrug.messaging

data class MegaChatShortMessage(
    val id: Long,
    val userId: Long,
    val text: String,
    val serverTime: Long
)
