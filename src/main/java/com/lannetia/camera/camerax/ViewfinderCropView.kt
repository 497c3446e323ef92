/*
 * Draws a tap-to-focus indicator over the camera viewfinder. Every touch on the inflated
 * viewfinder child first goes to the scale gesture detector. A single-finger release then records
 * the tap point, draws a white ring there and calls the focus callback. Any gesture that had a
 * second pointer ends without focusing. A delayed task on the main thread resets the point so that
 * the ring disappears. Taps and pinches have no effect until setupFocus and setupScale supply the
 * callback and the detector.
 */
package com.lannetia.camera.camerax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lannetia.camera.R

import drug.vokrug.px
import drug.vokrug.runAfterDelay

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers

class ViewfinderCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Delay before the focus ring is cleared, passed unchanged to runAfterDelay.
         */
        private const val FOCUS_SHOW_TIME = 1L
        // Stroke line width in dp
        private const val FOCUS_STROKE_WIDTH_IN_DP = 2
    }

    private val paint: Paint
    private val viewFinder: View
    // Empty disposable until the first focus tap
    private var clearFocusViewDisposable: Disposable = Disposables.empty()
    private var focusAction: ((x: Float, y: Float) -> Unit)? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * A value of -1 in either coordinate means no ring is shown, and onDraw checks for it.
     */
    private var pointX: Float = -1f
    private var pointY: Float = -1f
    /**
     * Set when a second finger goes down and kept until the next ACTION_UP, so the release that
     * ends a pinch is not taken as a focus tap.
     */
    private var isMultiTouchDetected: Boolean = false

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.px(FOCUS_STROKE_WIDTH_IN_DP).toFloat()
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        LayoutInflater.from(context).inflate(R.layout.viewfinder_crop, this)
        viewFinder = findViewById(R.id.view_finder)
        viewFinder.setOnTouchListener { touchedView, event ->
            scaleGestureDetector?.onTouchEvent(event)

            // Не работает фокус, если до этого было
            // зумилово
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    isMultiTouchDetected = true
                }

                MotionEvent.ACTION_UP -> {
                    if (isMultiTouchDetected) {
                        isMultiTouchDetected = false
                    } else {
                        // Event coordinates are relative to the viewfinder child, so adding its
                        // offset gives this layout's coordinates, which onDraw uses. For example,
                        // a child at (0, 100) and a tap at (50, 30) give (50, 130).
                        pointX = touchedView.x + event.x
                        pointY = touchedView.y + event.y

                        drawFocusView()

                        focusAction?.invoke(pointX, pointY)
                    }

                    // Called on every final release, whether or not it was a pinch.
                    touchedView.performClick()
                }
            }
            // Возвращает false, чтобы view не потребляла события нажатий
            false
        }

        // ViewGroups skip onDraw by default, and without this call the ring would never be drawn.
        setWillNotDraw(false)
    }

    private fun drawFocusView() {
        invalidate()
        // Cancels the pending clear from an earlier tap so it cannot hide the new ring early; each
        // tap restarts the timer.
        clearFocusViewDisposable.dispose()
        clearFocusViewDisposable = runAfterDelay(FOCUS_SHOW_TIME, scheduler = AndroidSchedulers.mainThread(), action = {
            pointX = -1f
            pointY = -1f
            invalidate()
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A transparent fill leaves the canvas unchanged, so no ring appears.
        if (pointX == -1f || pointY == -1f) {
            canvas.drawColor(Color.TRANSPARENT)
        } else {
            // The radius of 12 goes through the same px helper as the stroke width.
            canvas.drawCircle(
                pointX,
                pointY,
                context.px(12).toFloat(),
                paint
            )
        }
    }

    fun setupFocus(focusAction: (x: Float, y: Float) -> Unit) {
        this.focusAction = focusAction
    }

    fun setupScale(scaleGestureDetector: ScaleGestureDetector) {
        this.scaleGestureDetector = scaleGestureDetector
    }

}
