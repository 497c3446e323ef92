/*
 * Adapts Picasso's string-keyed Cache onto ImageFastCacheDataSource by wrapping each key in an
 * untransformed Task with id 0. With a positive ttl, set records a timestamp per key and get
 * evicts the entry before the lookup once that age is exceeded.
 */
package drug.vokrug.image.data

import android.graphics.Bitmap
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import com.squareup.picasso.Cache

class PicassoCacheWrapper(private val delegate: ImageFastCacheDataSource,
                          private val ttl: Int = 0) : Cache {
    /**
     * Filled only when ttl is positive. Keys without a timestamp never expire here.
     */
    private val ttlMap = HashMap<String, Long>()

    private fun createTask(key: String) = Task(ImageReference(0L, key), Transformation.NONE, true)

    override fun clear() {
        delegate.clearAll()
        ttlMap.clear()
    }

    override fun clearKeyUri(keyPrefix: String) {
        delegate.remove(createTask(keyPrefix))
        ttlMap.remove(keyPrefix)
    }

    override fun get(key: String): Bitmap? {
        if (ttl > 0) {
            // ttl is in seconds and compared in milliseconds, for example with ttl 60 an entry set
            // 61 s ago is cleared before the read.
            if (ttlMap[key]?.let { System.currentTimeMillis() - it > ttl * 1000 } == true) {
                clearKeyUri(key)
            }
        }
        return delegate.plainGet(createTask(key))?.image
    }

    override fun maxSize(): Int {
        return delegate.cacheSize
    }

    override fun set(key: String, bitmap: Bitmap) {
        val task = createTask(key)
        if (ttl > 0) {
            ttlMap[key] = System.currentTimeMillis()
        }
        // Each set refreshes the key's timestamp, restarting its TTL.
        delegate.put(task, TaskResult(task, bitmap, false))
    }

    override fun size(): Int {
        return delegate.size()
    }
}
