/*
 * Error callback that passes each Throwable to the handleThrowable extension.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.handleThrowable

object StreamGoalUpdatesErrorHandler: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.handleThrowable()
    }

}
