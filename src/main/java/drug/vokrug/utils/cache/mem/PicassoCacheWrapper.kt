/*
 * Adapts the image fast-cache data source to Picasso's Cache interface so Picasso reads and writes
 * bitmaps through it. Each Cache call converts its string key with createTask and then makes one
 * matching delegate call.
 */
package drug.vokrug.utils.cache.mem

import android.graphics.Bitmap

import com.squareup.picasso.Cache

import drug.vokrug.image.data.ImageFastCacheDataSource
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation

class PicassoCacheWrapper(private val delegate: ImageFastCacheDataSource) : Cache {

    override fun get(key: String): Bitmap? = delegate.plainGet(createTask(key))?.image

    override fun set(key: String, bitmap: Bitmap) {
        val task = createTask(key)
        delegate.put(task, TaskResult(task, bitmap, false))
    }

    /**
     * Every key gets the same fixed fields (no transformation, anySize set), so get, set and
     * clearKeyUri reach the same entry for the same string.
     */
    private fun createTask(key: String): Task =
            Task(imageReference = ImageReference(0, key), transformation = Transformation.NONE, anySize = true)

    override fun size(): Int = delegate.size()

    override fun maxSize(): Int = delegate.cacheSize

    override fun clear() = delegate.clearAll()

    override fun clearKeyUri(keyPrefix: String) = delegate.remove(createTask(keyPrefix))

}
