/*
 * Enumerates five action states: idle, drag, zoom, fling and animated zoom.
 */
package drug.vokrug.uikit.widget.touchimageview

internal enum class ImageActionState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
