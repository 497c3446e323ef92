/*
 * Reports a finished stream's earnedCoins and earnedWithdraw as a StreamUpdatesAnswer, along with
 * the user's identity fields.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class FinishedStreamUpdateAnswer(
    val earnedCoins: Long,
    val earnedWithdraw: Long,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
