package drug.vokrug.uikit.widget.touchimageview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that is zoomed with two fingers and moved with one. Zoom 1 shows the drawable fitted
 * into the view; imageWidth and imageHeight are the drawable's size on screen at the current zoom.
 * With a crop view set, the image is kept over the whole crop frame: it can't be moved so that an
 * edge of the frame is left uncovered. The crop view must share this view's parent, since its
 * frame is read from its x and y.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    // False while the super constructor runs, which may already set a drawable.
    private var initialized = false

    private val touchMatrix = Matrix()
    /**
     * Reused for every read of the matrix instead of allocating one each time.
     */
    private val matrixValues = FloatArray(9)
    private val lastTouch = PointF()
    private var state = ImageActionState.NONE

    private var currentZoom = 1f
    private var matchViewWidth = 0f
    private var matchViewHeight = 0f
    private var cropView: View? = null

    // A zoom set before the view has its size or a drawable, applied at the next fit.
    private var delayedZoomVariables: ZoomVariables? = null

    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    var minZoom = 1f

    var zoom: Float
        get() = currentZoom
        set(value) {
            if (matchViewWidth == 0f || matchViewHeight == 0f) {
                // Kept until a fit with both a size and a drawable applies it.
                delayedZoomVariables = ZoomVariables(value, 0.5f, 0.5f, scaleType)
                return
            }
            // Scaled about the view centre by the ratio to the current zoom: going from 1 to 2
            // scales the matrix by 2.
            scaleImage(value / currentZoom, width / 2f, height / 2f)
        }

    val imageWidth: Float
        get() = matchViewWidth * currentZoom

    val imageHeight: Float
        get() = matchViewHeight * currentZoom

    init {
        // Set only after the fields above exist; the setImageDrawable override checks it.
        initialized = true
        // MATRIX makes the view draw with imageMatrix as given.
        scaleType = ScaleType.MATRIX
        // At construction the width is 0, so this only clears the fitted size; the real fit
        // follows in onSizeChanged.
        fitImageToView(true)
    }

    fun setCropView(view: View) {
        cropView = view
        applyMatrix()
    }

    fun removeCropView() {
        cropView = null
        applyMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (initialized) {
            // A new drawable starts again at zoom 1, unless a delayed zoom is waiting.
            fitImageToView(true)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change keeps the zoom but fits and centres the image again.
        fitImageToView(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, so a pinch sets ZOOM before its moves could be
        // handled as a drag.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.set(event.x, event.y)
                state = ImageActionState.DRAG
            }
            MotionEvent.ACTION_MOVE -> when {
                // Only a one-finger move drags; with two fingers the scale detector owns the
                // gesture.
                state == ImageActionState.DRAG && event.pointerCount == 1 -> {
                    // Moves by the change since the last event; applyMatrix then pulls the image
                    // back over the bounds.
                    touchMatrix.postTranslate(event.x - lastTouch.x, event.y - lastTouch.y)
                    lastTouch.set(event.x, event.y)
                    applyMatrix()
                }
                // The drag goes on from the finger left after a pinch.
                state == ImageActionState.NONE && event.pointerCount == 1 -> {
                    lastTouch.set(event.x, event.y)
                    state = ImageActionState.DRAG
                }
            }
            // A second finger ends the drag, so the next drag doesn't jump from a stale lastTouch.
            MotionEvent.ACTION_POINTER_DOWN -> state = ImageActionState.NONE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> state = ImageActionState.NONE
        }
        return true
    }

    /**
     * Rebuilds the matrix from the drawable and view sizes: the drawable is fitted into the view,
     * scaled by the zoom and centred, then moved back over the bounds.
     */
    private fun fitImageToView(resetZoom: Boolean) {
        val drawable = drawable
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        val drawableHeight = drawable?.intrinsicHeight ?: 0
        // With no drawable or no size the fitted size is zeroed; the zoom setter then defers, and
        // fixTrans and onScale do nothing.
        if (drawableWidth <= 0 || drawableHeight <= 0 || width == 0 || height == 0) {
            matchViewWidth = 0f
            matchViewHeight = 0f
            return
        }
        if (resetZoom) {
            currentZoom = 1f
        }
        // A waiting zoom overrides the reset to 1.
        delayedZoomVariables?.let {
            currentZoom = it.scale
            delayedZoomVariables = null
        }
        // A 500x1000 drawable in a 1080x1920 view gives min(2.16, 1.92) = 1.92, so the fitted size
        // is 960x1920.
        val fitScale = Math.min(width.toFloat() / drawableWidth, height.toFloat() / drawableHeight)
        matchViewWidth = drawableWidth * fitScale
        matchViewHeight = drawableHeight * fitScale
        touchMatrix.setScale(fitScale * currentZoom, fitScale * currentZoom)
        // Centres the image: in that example it starts 60px from the left.
        touchMatrix.postTranslate((width - imageWidth) / 2f, (height - imageHeight) / 2f)
        applyMatrix()
    }

    private fun scaleImage(factor: Float, focusX: Float, focusY: Float) {
        // Kept in step with the scale held in the matrix.
        currentZoom *= factor
        touchMatrix.postScale(factor, factor, focusX, focusY)
        applyMatrix()
    }

    private fun applyMatrix() {
        // Runs before the matrix is set on the view, so it is always drawn with the edges
        // corrected.
        fixTrans()
        imageMatrix = touchMatrix
    }

    /**
     * Moves the image so it covers the bounds (the crop frame, or the view without one); an image
     * smaller than the bounds on an axis is centred on them on that axis.
     */
    private fun fixTrans() {
        if (matchViewWidth == 0f || matchViewHeight == 0f) return
        touchMatrix.getValues(matrixValues)
        val bounds = boundsArea()
        // The matrix holds only scale and translation, so the translation is the image's left and
        // top edge on screen.
        val dx = fixTransAxis(matrixValues[Matrix.MTRANS_X], imageWidth, bounds.left, bounds.right)
        val dy = fixTransAxis(matrixValues[Matrix.MTRANS_Y], imageHeight, bounds.top, bounds.bottom)
        if (dx != 0f || dy != 0f) {
            touchMatrix.postTranslate(dx, dy)
        }
    }

    private fun fixTransAxis(trans: Float, imageSize: Float, start: Float, end: Float): Float {
        val boundsSize = end - start
        return when {
            // An image smaller than the bounds is centred: bounds 0..1080, image 960 and trans 0
            // give a shift of 60.
            imageSize <= boundsSize -> start + (boundsSize - imageSize) / 2f - trans
            // A gap at the start side is closed by moving the image back to the start.
            trans > start -> start - trans
            // A gap at the end side is closed by moving the image towards the end.
            trans + imageSize < end -> end - (trans + imageSize)
            else -> 0f
        }
    }

    private fun boundsArea(): RectF {
        val crop = cropView
        // A crop view that has no size yet falls back to the whole view.
        if (crop == null || crop.width == 0 || crop.height == 0) {
            return RectF(0f, 0f, width.toFloat(), height.toFloat())
        }
        // The difference of the two x values puts the crop frame in this view's coordinates.
        val left = crop.x - x
        val top = crop.y - y
        return RectF(left, top, left + crop.width, top + crop.height)
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            state = ImageActionState.ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (matchViewWidth == 0f || matchViewHeight == 0f) return false
            // Limited to minZoom..5, or to minZoom alone when it is above 5, so the range is never
            // empty: zoom 4 with factor 1.5 gives 5.
            val newZoom = (currentZoom * detector.scaleFactor).coerceIn(minZoom, Math.max(minZoom, MAX_ZOOM))
            scaleImage(newZoom / currentZoom, detector.focusX, detector.focusY)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            state = ImageActionState.NONE
        }
    }

    companion object {
        private const val MAX_ZOOM = 5f
    }
}
