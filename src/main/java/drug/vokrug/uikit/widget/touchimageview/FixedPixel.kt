/*
 * Enumerates three anchor choices: the centre, the top-left or the bottom-right pixel.
 */
package drug.vokrug.uikit.widget.touchimageview

internal enum class FixedPixel {
    CENTER, TOP_LEFT, BOTTOM_RIGHT
}
