package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.util.Pair
import drug.vokrug.IShapeProvider

/**
 * A shape strategy that builds each path once per rectangle size and keeps it. A split gives one
 * sub-shape per part, each knowing its place among the parts and the margin and corner radius
 * between them.
 */
abstract class AbsShapeStrategy : IShapeStrategy {

    /**
     * Keyed by all four edges of the rect, so rects of one size at different places get separate
     * paths; entries are never removed.
     */
    private val cache = HashMap<Rect, Pair<Path, out PathEffect?>>()

    override fun getPath(rect: Rect): Path = getOrCreate(rect).first

    private fun getOrCreate(rect: Rect): Pair<Path, out PathEffect?> {
        // Copied because Rect is mutable and hashed by value: a caller changing its rect later
        // must not change the stored key.
        val key = Rect(rect)
        return cache.getOrPut(key) { createPath(key) }
    }

    protected abstract fun createPath(rect: Rect): Pair<Path, out PathEffect?>

    override fun createSplit(
        count: Int,
        shape: Shape,
        splitMargin: Int,
        splitRadius: Int
    ): Array<out IShapeProvider.ISubShape> =
        Array(count) { index -> SubShape(shape, index, count, splitMargin, splitRadius) }

    /** Part [index] of [count] of [shape]. */
    data class SubShape(
        val shape: Shape,
        val index: Int,
        val count: Int,
        val splitMargin: Int,
        val splitRadius: Int
    ) : IShapeProvider.ISubShape
}
