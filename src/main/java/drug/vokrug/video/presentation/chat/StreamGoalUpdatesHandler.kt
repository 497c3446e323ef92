/*
 * Function object taking a UserStreamingGoal; invoking it has no effect.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.user.UserStreamingGoal

object StreamGoalUpdatesHandler: (UserStreamingGoal) -> Unit{
    override fun invoke(p1: UserStreamingGoal) {

    }
}
