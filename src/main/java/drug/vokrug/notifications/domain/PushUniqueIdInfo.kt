/*
 * Names the payload key for a unique id, "uniqueId" by default, with toHashCode off by default.
 */
package drug.vokrug.notifications.domain

data class PushUniqueIdInfo(
        val key: String = "uniqueId",
        val toHashCode: Boolean = false
)
