package drug.vokrug.image

/**
 * Frees memory that the image caches hold, when the system or a big allocation asks for it.
 */
interface IMemoryManager {
    fun trimCaches()
}
