/*
 * Scaling modes: keep the aspect ratio, or crop from the center, top or bottom.
 */
package drug.vokrug.imageloader.domain

enum class ImageScaleCrop {
    KEEP_ASPECT_RATIO,
    CROP_CENTER,
    CROP_TOP,
    CROP_BOTTOM
}
