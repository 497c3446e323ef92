/*
 * Data class holding an image's type, id, shape and blur flag, compared by value.
 */
package drug.vokrug.uikit.widget.image

import drug.vokrug.IShapeProvider

data class ImageDesc(val type: String, val id: Long, val shape: IShapeProvider.IShape, val blur: Boolean)
