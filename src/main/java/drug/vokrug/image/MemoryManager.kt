package drug.vokrug.image

import drug.vokrug.image.data.ImageFastCacheDataSource

/**
 * Trims by dropping the in-memory image cache; images are loaded again from the disk cache.
 */
class MemoryManager(private val fastCacheDataSource: ImageFastCacheDataSource) : IMemoryManager {

    override fun trimCaches() {
        // The whole memory cache is dropped at once, not a part of it.
        fastCacheDataSource.clearAll()
    }
}
