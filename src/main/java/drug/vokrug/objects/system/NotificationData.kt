/*
 * One notification state: count, text and whether it is highlighted.
 */
package drug.vokrug.objects.system

data class NotificationData(
        val count: Long = 0,
        val text: String = "",
        val highlightedState: Boolean = true
)
