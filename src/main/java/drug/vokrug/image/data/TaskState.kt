/*
 * Pairs a task with an add-or-remove marker, a priority flag and an optional request processor,
 * null by default.
 */
package drug.vokrug.image.data

import drug.vokrug.image.data.RequestProcessor
import drug.vokrug.image.domain.Task

data class TaskState(
        val state: State,
        val task: Task,
        val lowPriority: Boolean,
        val requestProcessor: RequestProcessor? = null) {

    enum class State {
        ADD,
        REMOVE
    }

}
