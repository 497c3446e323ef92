/*
 * Error callback object that forwards every throwable it receives to handleThrowable.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable

object UpdateDonatorsLogErrorHandler : (Throwable) -> Unit by { e ->
    handleThrowable(e)
}
