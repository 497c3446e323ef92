package drug.vokrug

import android.graphics.Path
import android.graphics.Rect

/**
 * The shapes that images (avatars, photos) can be cut to.
 */
interface IShapeProvider {

    /**
     * The shapes offered for choice.
     */
    val supportedShapes: List<IShape>

    /** The shape that lists use. */
    val defaultListShape: IShape

    /**
     * One way of cutting an image; name identifies it.
     */
    interface IShape {
        val name: String

        /** True when the image keeps its own outline and is not cut. */
        val original: Boolean

        /** The outline of this shape inside [rect]. */
        fun createShape(rect: Rect): Path

        /** The parts of this shape for a picture made of [count] images. */
        fun createSplit(count: Int): Array<out ISubShape>
    }

    /** One part of a split shape. */
    interface ISubShape

    /**
     * Reading instance before any provider has set it throws UninitializedPropertyAccessException.
     */
    companion object {
        /** The provider built last. */
        lateinit var instance: IShapeProvider
    }
}
