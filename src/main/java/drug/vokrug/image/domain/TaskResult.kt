/*
 * Pairs a Task with its possibly null Bitmap and a fast-cache flag.
 */
package drug.vokrug.image.domain

import android.graphics.Bitmap

data class TaskResult(
    val task: Task,
    val image: Bitmap?,
    val fromFastCache: Boolean
)
