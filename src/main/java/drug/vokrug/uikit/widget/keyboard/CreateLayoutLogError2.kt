/*
 * Error callback that forwards every Throwable it receives to handleThrowable.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.handleThrowable

object CreateLayoutLogError2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        handleThrowable(it)
    }
}
