/*
 * Online flag and optional last-online time of one user.
 */
package drug.vokrug.common.data

data class UserOnlineData(
    val online: Boolean,
    val lastTimeOnline: Long?,
    val userId: Long
)
