package drug.vokrug.image

import android.graphics.Bitmap
import drug.vokrug.imageloader.domain.Transformation

/**
 * Applies its transformations in order, each to the result of the one before. It succeeds only if
 * every step did. Its description is [name] when given, else the steps' descriptions joined.
 */
class MultipleTransformation(
    private val transformations: List<Transformation>,
    private val name: String = ""
) : Transformation {

    /**
     * An empty list returns the original with success true. A failed step does not stop the chain,
     * and the later steps still run on its bitmap.
     */
    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        var bitmap = original
        var success = true
        for (transformation in transformations) {
            val result = transformation.apply(bitmap)
            bitmap = result.first
            success = success && result.second
        }
        return Pair(bitmap, success)
    }

    override val description: String
        get() = name.ifEmpty { transformations.joinToString("_") { it.description } }

    /**
     * Alpha support is needed as soon as any single step needs it.
     */
    override fun needAlphaSupport(): Boolean = transformations.any { it.needAlphaSupport() }
}
