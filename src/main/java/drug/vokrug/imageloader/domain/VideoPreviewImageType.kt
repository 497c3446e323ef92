/*
 * Chooses a video preview type name by screen density, with base type messagePreviewVideo and ttl
 * day, and builds references from an id and that name.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class VideoPreviewImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String
) : ImageType() {

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(TypeWithAlternatives(type, listOf()))

    companion object {
        fun create(densityDpi: Int): VideoPreviewImageType {
            // Low and medium densities share messagePreviewVideo1 and high gets
            // messagePreviewVideo2. Anything above 240, such as 320, gets messagePreviewVideo4.
            return VideoPreviewImageType(day, "messagePreviewVideo", when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> "messagePreviewVideo1"
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "messagePreviewVideo1"
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> "messagePreviewVideo2"
                else -> "messagePreviewVideo4"
            })
        }
    }
}
