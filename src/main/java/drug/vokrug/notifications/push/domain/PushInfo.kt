/*
 * Holds a list of push types together with the unique-id rule, both defaulting to empty or default
 * values.
 */
package drug.vokrug.notifications.push.domain

data class PushInfo(
        val types: List<PushType> = emptyList(),
        val pushUniqueId: PushUniqueIdInfo = PushUniqueIdInfo()
)
