/*
 * Contract for a task-keyed image result cache with reactive and synchronous lookup, storing,
 * removal, full clearing and an optional Uri.
 */
package drug.vokrug.image.data

import android.net.Uri
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import io.reactivex.Maybe

interface IImageCacheDataSource {
    fun get(task: Task): Maybe<TaskResult>
    fun plainGet(task: Task): TaskResult?
    fun put(task: Task, result: TaskResult)
    fun remove(task: Task)
    fun clearAll()
    fun getUri(task: Task): Uri?
}
