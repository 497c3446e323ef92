/*
 * Badge type, id, shape and scale; getImageDesc turns all but the scale into an unblurred
 * ImageDesc.
 */
package drug.vokrug.uikit.widget.image

import drug.vokrug.IShapeProvider

data class BadgeImageParams(
        val badgeType: String, val badgeId: Long, val badgeShape: IShapeProvider.IShape, val badgeScale: Float) {

    fun getImageDesc(): ImageDesc {
        return ImageDesc(badgeType, badgeId, badgeShape, false)
    }

}
