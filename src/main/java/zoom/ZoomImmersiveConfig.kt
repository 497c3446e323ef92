package zoom

/**
 * Options of one zoom listener (ImageView.enableZoom): whether the system bars hide while an image
 * is zoomed, and whether the zoomed copy animates back to its place when the pinch ends.
 */
class ZoomImmersiveConfig {
    /**
     * A missing config counts as immersive off but animation on.
     */
    var immersiveModeEnabled: Boolean = true
    var zoomAnimationEnabled: Boolean = true
}
