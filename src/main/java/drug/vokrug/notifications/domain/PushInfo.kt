/*
 * Bundles push types, empty by default, with default unique-id lookup settings.
 */
package drug.vokrug.notifications.domain

data class PushInfo(
        val types: List<PushType> = listOf(),
        val pushUniqueId: PushUniqueIdInfo = PushUniqueIdInfo()
)
