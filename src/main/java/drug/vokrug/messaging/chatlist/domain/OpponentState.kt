/*
 * Groups an opponent's user, online and official flags, and nick colour resource id.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.user.User

data class OpponentState(
    val user: User?,
    val isOnline: Boolean,
    val isOfficial: Boolean,
    val nickColorResId: Int,
)
