/*
 * Pairs an extended user with a stream score and a subscription flag.
 */
package drug.vokrug.video.data.topstreamers

import drug.vokrug.user.ExtendedUser

data class ExtendedUserWithStreamScore(
    val user: ExtendedUser,
    val score: Long,
    val isSubscribed: Boolean
)
