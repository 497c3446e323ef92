/*
 * Holds an image reference together with its shape and whether it should fill its bounds,
 * defaulting to the original shape and no fill.
 */
package drug.vokrug.uikit.widget.image

import androidx.compose.runtime.Stable

import drug.vokrug.IShapeProvider
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.uikit.widget.shape.ShapeProvider

@Stable
data class ReferenceImageState(
    val ref: ImageReference,
    val shape: IShapeProvider.IShape = ShapeProvider.ORIGINAL,
    val fillBounds: Boolean = false
)
