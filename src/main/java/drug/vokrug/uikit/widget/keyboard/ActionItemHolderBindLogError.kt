/*
 * Passes every Throwable it receives to handleThrowable and does nothing else.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.handleThrowable

object ActionItemHolderBindLogError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        handleThrowable(it)
    }
}
