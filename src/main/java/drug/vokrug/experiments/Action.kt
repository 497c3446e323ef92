/*
 * Parcelable action whose default execute hands itself to the given executor, which picks the
 * behavior.
 */
package drug.vokrug.experiments

import android.os.Parcelable

interface Action : Parcelable {
    fun execute(actionExecutor: ActionExecutor) {
        actionExecutor.execute(this)
    }
}
