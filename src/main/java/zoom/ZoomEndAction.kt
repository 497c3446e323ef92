package zoom

/** Run when a pinch ends (after the zoomed copy has animated back): puts the image back in place. */
class ZoomEndAction(private val touchListener: ZoomTouchListener) : Runnable {
    override fun run() {
        // Also runs directly, without animation, when zoom animation is off.
        touchListener.finishZoom()
    }
}
