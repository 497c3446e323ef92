/*
 * Names the payload key for a push's unique id, "uniqueId" by default, plus a toHashCode flag that
 * defaults to false.
 */
package drug.vokrug.notifications.push.domain

data class PushUniqueIdInfo(
        val key: String = "uniqueId",
        val toHashCode: Boolean = false
)
