/*
 * Push payload naming one notice to delete by its id.
 */
package drug.vokrug.broadcast.domain

data class DeleteNoticePush(
        val noticeId: Long
)
