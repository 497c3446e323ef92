/*
 * Describes one image request as a reference, a transformation and a fast-cache flag, with
 * defaults for every field. Equality and hashing ignore multipleRef, so two tasks differing only
 * there count as the same request.
 */
package drug.vokrug.image.domain

import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.Transformation

data class Task(
    val ref: ImageReference = ImageReference(0, ""),
    val transformation: Transformation = Transformation.NONE,
    val needFastCache: Boolean = true,
    val multipleRef: MultipleImagesReference = MultipleImagesReference(emptyList(), "")
) {
    // multipleRef takes no part in equality
    override fun equals(other: Any?): Boolean {
        // A null or any non-Task argument is never equal.
        if (other !is Task) return false
        return ref == other.ref && transformation == other.transformation && needFastCache == other.needFastCache
    }

    /**
     * Uses the same three fields as equals, so equal tasks always hash alike.
     */
    override fun hashCode(): Int {
        var result = ref.hashCode()
        result = 31 * result + transformation.hashCode()
        result = 31 * result + needFastCache.hashCode()
        return result
    }
}
