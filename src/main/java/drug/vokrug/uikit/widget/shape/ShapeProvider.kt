/*
 * Builds the four shapes once, each with the split margin and radius from px(context, 1), and
 * stores them in companion fields. It then registers itself as IShapeProvider.instance, so both
 * static routes reach the same shapes.
 */
package drug.vokrug.uikit.widget.shape

import android.content.Context

import drug.vokrug.IShapeProvider
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.px

@ApplicationScope
class ShapeProvider(val context: Context) : IShapeProvider {

    init {
        val splitMargin = px(context, 1)
        val splitRadius = px(context, 1)
        ORIGINAL = Shape(OriginalShapeStrategy(), "original", true, splitMargin, splitRadius)
        TV = Shape(TvShapeStrategy(), "tv", false, splitMargin, splitRadius)
        CIRCLE = Shape(CircleShapeStrategy(), "circle", false, splitMargin, splitRadius)
        ROUND_CORNERS = Shape(RoundSquareShapeStrategy(), "roundCorners", false, splitMargin, splitRadius)

        IShapeProvider.instance = this
    }

    /**
     * A new list is built on each read, with TV first; TV is also the default list shape.
     */
    override val supportedShapes: List<Shape> get() = listOf(TV, CIRCLE, ORIGINAL, ROUND_CORNERS)

    override val defaultListShape: Shape get() = TV

    /**
     * These are set only in the init block, so reading them before a ShapeProvider is constructed
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var ORIGINAL: Shape
        lateinit var TV: Shape
        lateinit var CIRCLE: Shape
        lateinit var ROUND_CORNERS: Shape
    }
}
