package zoom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import setup.ZoomConfig

/**
 * Pinch-to-zoom of an image in place (ImageView.enableZoom): when a second finger goes down, a copy
 * of [target] is drawn over the window's decor view at the same place, scaled with the pinch and
 * moved with the fingers' midpoint while the rest of the window darkens; when the fingers lift,
 * the copy goes back (animated, by [endInterpolator]) and [endZoomAction] removes it.
 * enableZoom sets every field before it installs the listener.
 */
class ZoomTouchListener : View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /** [STATE_IDLE], [STATE_POINTER_DOWN] (one finger) or [STATE_ZOOMING]. */
    var state: Int = STATE_IDLE
    var scaleFactor: Float = 1f
    var currentMidPoint: PointF = PointF()
    var initialMidPoint: PointF = PointF()
    var targetCoordinates: Point = Point()
    var animatingZoomEnd: Boolean = false
    var endZoomAction: Runnable? = null
    var zoomConfig: ZoomConfig? = null
    var target: View? = null
    var immersiveConfig: ZoomImmersiveConfig? = null
    var endInterpolator: Interpolator? = null
    var scaleDetector: ScaleGestureDetector? = null
    var gestureDetector: GestureDetector? = null

    private var zoomedView: ImageView? = null
    private var shadow: View? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Touches during the end animation and any third finger are swallowed, so the returning
        // copy is never restarted or moved.
        if (animatingZoomEnd || event.pointerCount > 2) return true
        scaleDetector?.onTouchEvent(event)
        gestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            // The first down moves IDLE to POINTER_DOWN, the second finger's down starts the zoom;
            // a down while zooming is ignored.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> when (state) {
                STATE_IDLE -> state = STATE_POINTER_DOWN
                STATE_POINTER_DOWN -> {
                    state = STATE_ZOOMING
                    midPoint(initialMidPoint, event)
                    startZoom()
                }
            }
            MotionEvent.ACTION_MOVE -> if (state == STATE_ZOOMING) {
                // A move with no copy (startZoom returned early) does nothing.
                val zoomed = zoomedView ?: return true
                midPoint(currentMidPoint, event)
                // the copy follows the fingers from where the pinch began, over the view's own place
                currentMidPoint.x += targetCoordinates.x - initialMidPoint.x
                currentMidPoint.y += targetCoordinates.y - initialMidPoint.y
                // E.g. view at (100, 400), pinch began at midpoint (150, 450), fingers now at
                // (170, 430): the copy goes to (120, 380).
                zoomed.x = currentMidPoint.x
                zoomed.y = currentMidPoint.y
            }
            // Lifting either finger ends the zoom; a lone finger's lift goes back to IDLE.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> when (state) {
                STATE_ZOOMING -> endZoom()
                STATE_POINTER_DOWN -> state = STATE_IDLE
            }
        }
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val zoomed = zoomedView ?: return false
        // Scale builds up over the pinch and is clamped to 1–5, so the copy never shrinks below
        // the view's size.
        scaleFactor = (scaleFactor * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
        zoomed.scaleX = scaleFactor
        zoomed.scaleY = scaleFactor
        // the further the zoom, the darker the window behind the copy
        val alpha = ((scaleFactor - MIN_SCALE) / (MAX_SCALE - MIN_SCALE) * 255 * 2).toInt().coerceIn(0, 255)
        // E.g. scale 2 gives (2 - 1) / 4 * 255 * 2 = 127; from scale 3 on the shade is fully
        // opaque.
        shadow?.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        return true
    }

    /**
     * Scaling is accepted only once the copy exists, so the zoom must have started first.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = zoomedView != null

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Reset so the next pinch starts from the view's own size.
        scaleFactor = 1f
    }

    private fun startZoom() {
        val view = target ?: return
        val decor = zoomConfig?.decorView ?: return
        // A view not laid out yet can't be copied; state stays ZOOMING with no copy, so moves and
        // scales do nothing until the fingers lift.
        if (view.width <= 0 || view.height <= 0) return
        val zoomed = ImageView(view.context)
        zoomed.layoutParams = ViewGroup.LayoutParams(view.width, view.height)
        // The copy is a bitmap of the view as drawn now, not the live view.
        zoomed.setImageBitmap(snapshot(view))
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        targetCoordinates = Point(location[0], location[1])
        zoomed.x = targetCoordinates.x.toFloat()
        zoomed.y = targetCoordinates.y.toFloat()
        // The shade view is made once and reused by later zooms.
        val shade = shadow ?: View(view.context).also { shadow = it }
        shade.setBackgroundColor(Color.TRANSPARENT)
        // The shade goes in first so the copy added next draws above it.
        decor.addView(shade, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        decor.addView(zoomed)
        zoomedView = zoomed
        // the parents must not take the pinch over (scrolling lists, pagers)
        view.parent?.requestDisallowInterceptTouchEvent(true)
        // Invisible rather than gone, so the layout keeps the view's space while the copy is
        // shown.
        view.visibility = View.INVISIBLE
        if (immersiveConfig?.immersiveModeEnabled == true) {
            @Suppress("DEPRECATION")
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }

    private fun endZoom() {
        val zoomed = zoomedView
        // With no endZoomAction set, a ZoomEndAction on this listener does the cleanup.
        val end = endZoomAction ?: ZoomEndAction(this)
        // Skipped only when a config says false; with no config the copy still animates back.
        if (zoomed != null && immersiveConfig?.zoomAnimationEnabled != false) {
            // Set before the animation so touches are swallowed until finishZoom clears it.
            animatingZoomEnd = true
            zoomed.animate()
                .x(targetCoordinates.x.toFloat())
                .y(targetCoordinates.y.toFloat())
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(endInterpolator)
                .withEndAction(end)
                .start()
        } else {
            // No copy or no animation: clean up at once.
            end.run()
        }
    }

    /** Takes the copy and the shadow off the window and shows the image in its place again. */
    fun finishZoom() {
        val decor = zoomConfig?.decorView
        shadow?.let { decor?.removeView(it) }
        zoomedView?.let { decor?.removeView(it) }
        zoomedView = null
        target?.visibility = View.VISIBLE
        // Parents may intercept touches again from here.
        target?.parent?.requestDisallowInterceptTouchEvent(false)
        currentMidPoint = PointF()
        initialMidPoint = PointF()
        animatingZoomEnd = false
        // Back to IDLE, so the next touch starts a fresh gesture.
        state = STATE_IDLE
        if (immersiveConfig?.immersiveModeEnabled == true) {
            @Suppress("DEPRECATION")
            decor?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    private fun midPoint(point: PointF, event: MotionEvent) {
        // With one finger the midpoint is that finger; only the first two pointers ever count.
        if (event.pointerCount < 2) {
            point.set(event.getX(0), event.getY(0))
        } else {
            point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
        }
    }

    private fun snapshot(view: View): Bitmap {
        // A full-size ARGB_8888 bitmap per zoom at 4 bytes a pixel, e.g. 1080×1080 takes about 4.7
        // MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_POINTER_DOWN = 1
        const val STATE_ZOOMING = 2
        /**
         * MIN_SCALE 1 keeps the copy at least the view's size; the shade's alpha divides by
         * MAX_SCALE - MIN_SCALE, so the two must differ.
         */
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 5f
    }
}
