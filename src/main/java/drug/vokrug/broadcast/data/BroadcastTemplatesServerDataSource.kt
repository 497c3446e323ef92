/*
 * Wraps two server requests, one for template category ids and one for the templates of a
 * category. Each takes a limit and an offset and returns a flag with the data. Every response's
 * data is appended to previousData, so the caller can page by passing the accumulated result back
 * in and using its size as the next offset.
 */
package drug.vokrug.broadcast.data

import androidx.compose.runtime.internal.StabilityInferred
import com.ralvilin.util.ICollection
import drug.vokrug.ServerDataUtils.optionalNext
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import kotlin.reflect.safeCast

@StabilityInferred(parameters = 0)
class BroadcastTemplatesServerDataSource(
    private val serverDataSource: IServerDataSource
) {
    fun requestBroadcastTemplateCategories(
        limit: Long,
        offset: Long,
        previousData: Array<Long>
    ): Maybe<Pair<Boolean, Array<Long>>> = serverDataSource.request(
        161,
        arrayOf<Any>(arrayOf(limit, offset))
    ).map { rawData ->
        val hasLimit = Array<Any>::class.safeCast(rawData.getOrNull(0)) as Array<Boolean>? ?: emptyArray<Boolean>()
        // Only the second flag is taken from the server answer
        val localHasLimit = hasLimit[1]
        // A missing or non-array element at index 1 yields no new ids.
        val localIds = Array<Any>::class.safeCast(rawData.getOrNull(1)) as Array<Long>? ?: emptyArray<Long>()
        val categories = previousData + localIds
        localHasLimit to categories
    }

    fun requestTemplatesForCategory(
        categoryId: Long,
        limit: Long,
        offset: Long,
        previousData: List<BroadcastTemplate>
    ): Maybe<Pair<Boolean, List<BroadcastTemplate>>> = serverDataSource.request(
        162,
        arrayOf<Any>(arrayOf(categoryId, limit, offset))
    ).map { rawData ->
        val hasLimit = Array<Any>::class.safeCast(rawData.getOrNull(0)) as Array<Boolean>? ?: emptyArray<Boolean>()
        // Only the second flag is taken from the server answer
        val localHasLimit = hasLimit[1]
        val templates = Array<Any>::class.safeCast(rawData.getOrNull(1)) as Array<ICollection>? ?: emptyArray<ICollection>()
        val localTemplates = templates.map { template ->
            val iterator = template.iterator()
            // Each template collection is read in order as id, type and then a type-specific
            // value, with 0L or an empty string passed to optionalNext as the fallback.
            val templateId = iterator.optionalNext(0L) as Long
            val templateType = iterator.optionalNext(0L) as Long
            when (templateType) {
                2L -> {
                    val stickerId = iterator.optionalNext(0L) as Long
                    BroadcastTemplate.Sticker(templateId, stickerId)
                }
                1L -> {
                    val text = iterator.optionalNext("") as String
                    BroadcastTemplate.Text(templateId, text)
                }
                else -> {
                    // Unknown types become Empty and are removed by filterNot, so a chunk may
                    // return fewer templates than it received.
                    BroadcastTemplate.Empty
                }
            }
        }.filterNot { it is BroadcastTemplate.Empty }
        val allTemplates = previousData + localTemplates
        localHasLimit to allTemplates
    }
}
