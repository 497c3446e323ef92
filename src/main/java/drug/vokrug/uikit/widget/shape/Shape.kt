/*
 * Binds a strategy to a name, an original flag and a split margin and radius. createShape forwards
 * to the strategy's path, and createSplit forwards with this shape and its stored split values, so
 * every sub-shape uses the same spacing.
 */
package drug.vokrug.uikit.widget.shape

import android.graphics.Path
import android.graphics.Rect

import drug.vokrug.IShapeProvider

class Shape(
    val strategy: IShapeStrategy,
    override val name: String,
    override val original: Boolean,
    private val splitMargin: Int,
    private val splitRadius: Int
) : IShapeProvider.IShape {
    override fun createShape(rect: Rect): Path {
        return strategy.getPath(rect)
    }

    override fun createSplit(
        count: Int,
    ): Array<out IShapeProvider.ISubShape> {
        return strategy.createSplit(count, this, splitMargin, splitRadius)
    }
}
