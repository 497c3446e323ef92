/*
 * Holds a notification list request's result, its content items and whether more items remain,
 * defaulting to none.
 */
package drug.vokrug.notification.data.entity

import drug.vokrug.RequestResult
import drug.vokrug.content.IContent

data class NotificationListAnswer(
    val result: RequestResult,
    val content: List<IContent> = emptyList(),
    val hasMore: Boolean = false
)
