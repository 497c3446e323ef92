/*
 * Describes a notification's user by id, photo id, age, sex and nick, serializable through
 * kotlinx.serialization.
 */
package drug.vokrug.notifications.push.domain

import kotlinx.serialization.Serializable

@Serializable
data class NotificationUser(
    val userId : Long,
    val photoId : Long,
    val age : Int,
    val sex: Boolean,
    val nick : String
)
