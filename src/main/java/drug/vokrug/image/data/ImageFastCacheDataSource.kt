/*
 * Keeps image task results in an in-memory LRU cache whose byte budget comes from the device
 * memory class and config limits. Lookups go through plainGet, and get wraps that in a Maybe that
 * marks hits as coming from this cache.
 */
package drug.vokrug.image.data

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.util.LruCache
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.config.Config
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import kotlin.math.min
import io.reactivex.Maybe

@ApplicationScope
class ImageFastCacheDataSource constructor(
    context: Context
) : IImageCacheDataSource {

    val cacheSize = calcMaxCacheSize(context)

    // Sized by bitmap bytes; entries without an image count as 1
    private val cache = object : LruCache<Task, TaskResult>(cacheSize) {
        override fun sizeOf(key: Task?, value: TaskResult?): Int = value?.image?.byteCount ?: 1
    }

    private fun calcMaxCacheSize(context: Context): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Example: a memory class of 128 MB at 25 percent gives 33554432 bytes, which is then
        // capped by MEMORY_CACHE_MAX_SIZE.
        val maxMemory = (1024f * 1024 * am.memoryClass * (Config.MEMORY_CACHE_PERCENT.getInt() / 100f)).toInt()
        return min(Config.MEMORY_CACHE_MAX_SIZE.getInt(), maxMemory)
    }

    override fun get(task: Task): Maybe<TaskResult> {
        // A miss yields null, so the Maybe completes empty rather than failing.
        return Maybe.fromCallable {
            plainGet(task)
        }.map {
            it.copy(fromFastCache = true)
        }
    }

    override fun plainGet(task: Task): TaskResult? =
        cache.get(task)

    override fun put(task: Task, result: TaskResult) {
        cache.put(task, result)
    }

    override fun remove(task: Task) {
        cache.remove(task)
    }

    override fun clearAll() {
        cache.evictAll()
    }

    fun size(): Int = cache.size()

    /**
     * Entries live only in memory, so there is no Uri to return.
     */
    override fun getUri(task: Task): Uri? = null
}
