/*
 * Draws a button shaped as a filled circle or pill, with an optional icon and text, and animates
 * it between CommonBtnState values. animateToState records a start time and fills the animations
 * list with AnimDesc entries for center, radius, color, icons, text alpha and width. A pre-draw
 * listener, registered from onLayout, writes each entry's clamped progress into the animated
 * fields before every frame, rebuilds the fill and outline rects, and publishes the current
 * geometry on the transformations stream. onDraw paints from those fields and keeps invalidating
 * while entries remain, while setState jumps to a state with no animation.
 */
package drug.vokrug.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import drug.vokrug.BottomBarTransformation
import drug.vokrug.CommonBtnState
import drug.vokrug.px
import drug.vokrug.pxF
import drug.vokrug.set

import java.util.Objects

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class RoundButton(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val lSize = LSize(context)
    private val sSize = SSize(context)
    /**
     * Movement distance over which the shape shrinks at the start of a long move and grows at its
     * end; moves no longer than twice this distance add no radius animation.
     */
    private val scaleUpDownLength = px(context, 80)

    /**
     * Half the shape's height and also its corner radius, so with animatedWidth at zero the shape
     * is a circle.
     */
    private var animatedRadius: Float = 0f
    private var animatedColor: Int = 0
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Shape in local coordinates: its width is 2*radius+animatedWidth and its height is 2*radius;
     * rebuilt by the pre-draw listener and by setState.
     */
    private val fillRect = RectF()
    /**
     * The same shape shifted to the position onDraw translates to; the outline provider reads it
     * for the elevation shadow.
     */
    private val outlineRect = Rect()

    /**
     * Center of the left round end; the text stretches the shape to the right of it.
     */
    private var animatedCenterX = 0f
    private var animatedCenterY = 0f
    /**
     * Extra horizontal length between the two round ends, kept equal to the text width.
     */
    private var animatedWidth = 0f

    /**
     * Uptime bounds of the whole transition, set in animateToState; the listener clears the
     * animations once the current time passes animationEnd.
     */
    private var animationStart = 0L
    private var animationEnd = 0L

    /**
     * Shared by the center animations and by seekDuration, so the computed scale timings match
     * where the button is along its path.
     */
    private val movementInterpolator = FastOutSlowInInterpolator()
    // Cache of seekDuration results
    private val movementInterpolatorHackValues = mutableMapOf<Triple<Int, Long, Int>, Long>()

    /**
     * Icon of the previous state, fading and shrinking during a transition; the In fields hold the
     * icon of the new state.
     */
    private var animatedOutIcon: Drawable? = null
    private var animatedOutIconAlpha: Int = 255

    private var animatedInIcon: Drawable? = null
    private var animatedInIconAlpha: Int = 255

    /**
     * Replaced as a whole by animateToState and cleared by the pre-draw listener when the
     * transition ends.
     */
    private var animations = mutableListOf<AnimDesc<*>>()
    /**
     * Emits the button's geometry on every animated pre-draw; exposed through transformations() as
     * a Flowable.
     */
    private val transformations: io.reactivex.processors.PublishProcessor<BottomBarTransformation.Transformation> = io.reactivex.processors.PublishProcessor.create()
    /**
     * Starting state; animateToState reads its color as the start of the color animation before
     * replacing it.
     */
    private var currentState: CommonBtnState = CommonBtnState(0, 0, 0, 0, CommonBtnState.Size.L, false)

    private val listener =
        ViewTreeObserver.OnPreDrawListener {
            val rect = fillRect
            if (animations.isEmpty()) {
                // We're done animating
                return@OnPreDrawListener true
            }
            val now: Long = SystemClock.uptimeMillis()
            // Overall progress of the transition, e.g. 450 ms passed of a 300 ms transition gives
            // 1.5, which clears the list below after this frame's values are written.
            val all = animationEnd - animationStart
            val passed = now - animationStart
            val serverProgress = passed.toFloat() / all
            animations.forEach { v ->
                val start = animationStart + v.delay
                val end = start + v.duration
                // A value is written once the current time reaches that animation's start; progress
                // is clamped, so the final value is written after its end. Delayed animations stay
                // at their current value until their delay has passed.
                if (now >= start) {
                    val relativeDuration = now - start
                    val relativeProgress = relativeDuration.toFloat() / v.duration
                    val normalizedProgress = relativeProgress.coerceIn(0f, 1f)
                    v.setValue(normalizedProgress)
                }
            }
            // Width grows with the text, e.g. radius 20 and animatedWidth 60 give a 100 by 40
            // pill.
            rect.set(0f, 0f, animatedRadius * 2 + animatedWidth, animatedRadius * 2)
            outlineRect.set(rect)
            // Shifted by center minus radius so the outline lines up with the translate in onDraw.
            outlineRect.offset(
                (animatedCenterX - animatedRadius).toInt(),
                (animatedCenterY - animatedRadius).toInt()
            )
            invalidateOutline()
            if (serverProgress >= 1) {
                // Clearing only after the values are written means the last frame lands on the
                // final values, since progress is clamped to 1.
                animations.clear()
            }
            // The reported right edge is centerX plus the text width, where the right round end is
            // centered.
            transformations.onNext(
                BottomBarTransformation.Transformation(
                    animatedRadius.toInt(),
                    animatedCenterX.toInt(),
                    animatedCenterY.toInt(),
                    (animatedCenterX + animatedWidth).toInt()
                )
            )
            true
        }
    private var viewTreeObsr: ViewTreeObserver? = null

    /**
     * Starts a transition to state over duration ms, using the current animated values as starting
     * points, so a call made mid-transition starts from where the button currently is.
     */
    fun animateToState(state: CommonBtnState, duration: Long) {
        Objects.toString(state)
        val newSize = sizeSpec(state.size)

        val newRadius = newSize.radius

        // Positions the view's top-left through its margins at the target center minus the new
        // radius.
        setMargins(state.centerX - newRadius, state.centerY - newRadius)

        // Both timestamps come from uptimeMillis, the same clock the listener compares against.
        animationStart = SystemClock.uptimeMillis()
        animationEnd = SystemClock.uptimeMillis() + duration

        animatedColor = state.color

        val newCenterX = state.centerX.toFloat()
        val newCenterY = state.centerY.toFloat()
        animations =
            mutableListOf(
                AnimDesc(animatedCenterX, newCenterX, movementInterpolator, duration) { value ->
                    animatedCenterX = value
                },
                AnimDesc(animatedCenterY, newCenterY, movementInterpolator, duration) { value ->
                    animatedCenterY = value
                },
            )
        // Movement distance is the straight-line distance between the old and new centers, e.g. a
        // move of (300, 400) gives 500.
        addScaleAnimations(
            newSize,
            duration,
            hypot(
                (animatedCenterX - newCenterX).toDouble(),
                (animatedCenterY - newCenterY).toDouble()
            ).toInt()
        )
        addIconAnimations(state, newSize, duration)
        // The color starts from the previous state's color, not from animatedColor, which was
        // overwritten just above.
        val colorFrom = currentState.color
        val colorTo = state.color
        val colorAnimation =
            AnimDesc(
                colorFrom,
                colorTo,
                LinearInterpolator(),
                duration,
                0L,
                { fraction -> blendColors(fraction, colorFrom, colorTo) }
            ) { value ->
                animatedColor = value
            }
        animations.add(colorAnimation)

        // The outgoing text takes over the incoming paint's old size and color before that paint
        // is set up for the new state.
        outTextPaint.textSize = inTextPaint.textSize
        outTextPaint.color = inTextPaint.color

        inTextPaint.textSize = newSize.textSize.toFloat()
        // A state without textColor draws its text in red.
        inTextPaint.color = (state.textColor ?: Color.RED)

        outTextFontMetrics = outTextPaint.fontMetrics
        inTextFontMetrics = inTextPaint.fontMetrics

        // Texts rotate: the previous incoming text becomes the outgoing one and cross-fades with
        // the new text.
        animatedOutText = animatedInText
        animatedInText = state.text

        animations.add(
            AnimDesc(
                0,
                255,
                LinearInterpolator(),
                duration
            ) { value ->
                inTextPaint.alpha = value
            }
        )
        // Outgoing alpha starts from its current value, so an interrupted fade continues from
        // where it was.
        animations.add(
            AnimDesc(
                outTextPaint.alpha,
                0,
                LinearInterpolator(),
                duration
            ) { value ->
                outTextPaint.alpha = value
            }
        )
        val outText = animatedOutText
        val outTextWidth =
            if (outText != null) {
                outTextPaint.measureText(outText)
            } else {
                0f
            }
        val inText = animatedInText
        val inTextWidth =
            if (inText != null) {
                inTextPaint.measureText(inText)
            } else {
                0f
            }
        // The clip rect is tall enough for the taller of the two fonts.
        val textHeight =
            max(
                outTextFontMetrics!!.bottom - outTextFontMetrics!!.top,
                inTextFontMetrics!!.bottom - inTextFontMetrics!!.top
            )
        // Starts at the outgoing width; the width animation below moves the right edge, and when
        // both widths are equal no entry is added and the rect keeps this width.
        animatedTextRect.set(0f, 0f, outTextWidth, textHeight)
        if (outTextWidth != inTextWidth) {
            animations.add(
                AnimDesc(
                    outTextWidth,
                    inTextWidth,
                    LinearInterpolator(),
                    duration
                ) { value ->
                    animatedWidth = value
                    animatedTextRect.right = value
                }
            )
        }
        currentState = state
        if (animations.isNotEmpty()) {
            invalidate()
        }
    }

    private var animatedOutIconScale = 0f
    private val outIconRect = Rect()
    private var animatedInIconScale = 1f
    private val inIconRect = Rect()
    /**
     * Centered alignment, because onDraw passes the text rect's center x to drawText.
     */
    private val inTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        textAlign = Paint.Align.CENTER
        isLinearText = true
    }
    /**
     * Copy of the incoming paint, so it starts with the same typeface and alignment.
     */
    private val outTextPaint = Paint(inTextPaint)
    private val animatedTextRect = RectF()
    private var outTextFontMetrics: Paint.FontMetrics? = null
    private var inTextFontMetrics: Paint.FontMetrics? = null
    private var animatedInText: String? = null
    private var animatedOutText: String? = null

    /**
     * The outline follows outlineRect with the animated radius, so the elevation shadow tracks the
     * shape as it moves and resizes.
     */
    init {
        fillPaint.style = Paint.Style.FILL
        elevation = context.pxF(2)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(outlineRect, animatedRadius)
            }
        }
    }

    /**
     * Hands the current icon, with its rect, alpha and scale, to the outgoing slot, then loads the
     * new icon. All four entries run over the first half of the transition with no delay: outgoing
     * alpha goes to 0 and scale to 0.5, while incoming alpha goes from 0 to 255 and scale from 0.5
     * to 1.
     */
    private fun addIconAnimations(
        newState: CommonBtnState,
        nextStateSpec: SizeSpec,
        duration: Long
    ) {
        animatedOutIcon = animatedInIcon
        outIconRect.set(inIconRect)
        animatedOutIconAlpha = animatedInIconAlpha
        animatedOutIconScale = animatedInIconScale

        // The incoming icon stays invisible until the first pre-draw writes its animated values.
        animatedInIconAlpha = 0
        animatedInIconScale = 0f

        setInIcon(newState, nextStateSpec)

        val halfDuration = duration / 2
        animations.add(
            AnimDesc(
                animatedOutIconAlpha,
                0,
                LinearInterpolator(),
                halfDuration
            ) { value -> animatedOutIconAlpha = value }
        )
        animations.add(
            AnimDesc(
                animatedOutIconScale,
                0.5f,
                LinearInterpolator(),
                halfDuration
            ) { value -> animatedOutIconScale = value }
        )
        animations.add(
            AnimDesc(
                0,
                255,
                LinearInterpolator(),
                halfDuration
            ) { value -> animatedInIconAlpha = value }
        )
        animations.add(
            AnimDesc(
                0.5f,
                1f,
                AccelerateInterpolator(),
                halfDuration
            ) { value -> animatedInIconScale = value }
        )
    }

    /**
     * Only moves longer than twice scaleUpDownLength change the radius. The shape shrinks to the
     * smaller of the S radius and the target radius while the movement covers its first
     * scaleUpDownLength. It grows back to the target radius once the movement is within
     * scaleUpDownLength of the end.
     */
    private fun addScaleAnimations(
        newSpec: SizeSpec,
        duration: Long,
        movementLength: Int
    ) {
        val movementMoreThanTwoScaleLength = movementLength > scaleUpDownLength * 2
        val smallestRadius = min(sSize.radius, newSpec.radius)
        // Skipped when the radius is already at or below the smallest radius.
        if (movementMoreThanTwoScaleLength && animatedRadius > smallestRadius) {
            // The time at which the eased movement has covered scaleUpDownLength pixels.
            val scaleDownDuration = getScaleDuration(movementLength, duration, scaleUpDownLength)
            animations.add(
                AnimDesc(
                    animatedRadius,
                    smallestRadius,
                    AccelerateInterpolator(),
                    scaleDownDuration
                ) { value -> animatedRadius = value.toFloat() }
            )
        }
        // No growth when the target radius is itself the smallest one.
        if (movementMoreThanTwoScaleLength && smallestRadius < newSpec.radius) {
            val scaleUpDuration = getScaleDuration(
                movementLength,
                duration,
                movementLength - scaleUpDownLength
            )
            // Growth starts after scaleUpDuration, passed below as the delay, and fills the rest
            // of the transition, e.g. a 300 ms transition whose last stretch starts at 240 ms
            // grows for 60 ms.
            val normalRadiusDuration = duration - scaleUpDuration
            animations.add(
                AnimDesc(
                    smallestRadius,
                    newSpec.radius,
                    DecelerateInterpolator(),
                    normalRadiusDuration,
                    scaleUpDuration
                ) { value -> animatedRadius = value.toFloat() }
            )
        }
        // Else: it's going to be a circle with constant radius
    }

    /**
     * Draws the fill, the outgoing icon, the incoming icon and then the text, each icon and the
     * text inside its own save/restore so that translations and clips do not build up.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val state = canvas.save()
        // All drawing below is relative to the left edge of the left round end.
        canvas.translate(animatedCenterX - animatedRadius, animatedCenterY - animatedRadius)
        fillPaint.color = animatedColor
        canvas.drawRoundRect(fillRect, animatedRadius, animatedRadius, fillPaint)

        if (animatedOutIcon != null) {
            val clipState = canvas.save()
            prepareCanvasForIcon(canvas, outIconRect, animatedOutIconScale)
            animatedOutIcon?.alpha = animatedOutIconAlpha
            animatedOutIcon?.draw(canvas)
            canvas.restoreToCount(clipState)
        }
        if (animatedInIcon != null) {
            val clipState = canvas.save()
            prepareCanvasForIcon(canvas, inIconRect, animatedInIconScale)
            animatedInIcon?.alpha = animatedInIconAlpha
            animatedInIcon?.draw(canvas)
            canvas.restoreToCount(clipState)
        }
        val clipState = canvas.save()
        // Top padding that centers the text rect vertically, e.g. radius 20 and text height 16
        // give 12.
        val middleVertically = (animatedRadius * 2 - animatedTextRect.height()) / 2
        // With an icon, the text starts past half the larger scaled icon width plus the radius;
        // without one, its left padding equals the top padding.
        val horizontalOffset = if (animatedOutIcon != null || animatedInIcon != null) {
            max(
                outIconRect.width() * animatedOutIconScale,
                inIconRect.width() * animatedInIconScale
            ) / 2 + animatedRadius
        } else {
            middleVertically
        }

        canvas.translate(horizontalOffset, middleVertically)
        // Clipping to the animated width cuts off the wider of the cross-fading texts while the
        // width changes.
        canvas.clipRect(animatedTextRect)
        val outText = animatedOutText
        if (outText != null) {
            // The baseline is placed so the font's bottom touches the bottom of the rect.
            canvas.drawText(
                outText,
                animatedTextRect.centerX(),
                animatedTextRect.bottom - outTextFontMetrics!!.bottom,
                outTextPaint
            )
        }
        val inText = animatedInText
        if (inText != null) {
            canvas.drawText(
                inText,
                animatedTextRect.centerX(),
                animatedTextRect.bottom - inTextFontMetrics!!.bottom,
                inTextPaint
            )
        }

        canvas.restoreToCount(clipState)

        canvas.restoreToCount(state)

        // Keeps frames coming, and with them the pre-draw listener, until the listener clears the
        // list.
        if (animations.isNotEmpty()) {
            invalidate()
        }
    }

    /**
     * The parent is cast to ViewGroup and set not to clip children, and the pre-draw listener is
     * registered on layout when needed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        (parent as ViewGroup).clipChildren = false
        checkObserver()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = sizeSpec(currentState.size).height
        // Width is the height plus the text width, which matches fillRect at full radius.
        setMeasuredDimension((height + animatedWidth).toInt(), height)
    }

    /**
     * Jumps straight to state: sets the animated fields to final values, drops the outgoing text
     * and icon, and rebuilds the fill and outline rects without waiting for a pre-draw.
     */
    fun setState(state: CommonBtnState) {
        val newSize = sizeSpec(state.size)
        val newRadius = newSize.radius
        setMargins(state.centerX - newRadius, state.centerY - newRadius)
        animatedCenterX = state.centerX.toFloat()
        animatedCenterY = state.centerY.toFloat()
        animatedRadius = newRadius.toFloat()
        animatedColor = state.color
        animatedInText = state.text

        animatedOutText = null
        inTextPaint.textSize = newSize.textSize.toFloat()
        inTextPaint.color = (state.textColor ?: Color.RED)
        inTextPaint.alpha = 0xFF
        inTextFontMetrics = inTextPaint.fontMetrics
        val inText = animatedInText
        animatedWidth = if (inText != null) {
            inTextPaint.measureText(inText)
        } else {
            0f
        }
        val textHeight = inTextFontMetrics!!.bottom - inTextFontMetrics!!.top
        animatedTextRect.set(0f, 0f, animatedWidth, textHeight)

        animatedOutIcon = null
        animatedInIconScale = 1f
        animatedInIconAlpha = 0xFF
        setInIcon(state, newSize)
        fillRect.set(0f, 0f, animatedRadius * 2 + animatedWidth, animatedRadius * 2)
        outlineRect.set(fillRect)
        outlineRect.offset(
            (animatedCenterX - animatedRadius).toInt(),
            (animatedCenterY - animatedRadius).toInt()
        )
        invalidateOutline()
        invalidate()
    }

    fun transformations(): io.reactivex.Flowable<BottomBarTransformation.Transformation> {
        return transformations
    }

    private fun checkObserver() {
        // Registers again when there is no observer yet or the stored one is no longer alive;
        // removing first avoids registering the same listener twice.
        if (viewTreeObsr?.isAlive != true) {
            viewTreeObsr = this.viewTreeObserver
            viewTreeObsr?.removeOnPreDrawListener(listener)
            viewTreeObsr?.addOnPreDrawListener(listener)
        }
    }

    /**
     * Cached because seekDuration steps through every millisecond of the duration.
     */
    private fun getScaleDuration(fullLength: Int, duration: Long, seekLength: Int): Long {
        val key = Triple(fullLength, duration, seekLength)
        return movementInterpolatorHackValues.getOrPut(key) {
            return@getOrPut seekDuration(
                movementInterpolator,
                fullLength,
                duration,
                seekLength
            )
        }
    }

    // Finds the first millisecond at which the interpolated movement reaches seekLength
    private fun seekDuration(
        interpolator: Interpolator,
        fullLength: Int,
        duration: Long,
        seekLength: Int
    ): Long {
        // Steps one millisecond at a time, so the cost grows with duration.
        for (i in 0L..duration) {
            val value = interpolator.getInterpolation(i.toFloat() / duration) * fullLength
            if (value >= seekLength) {
                return i
            }
        }
        // When the interpolated value never reaches seekLength, the time is proportional instead,
        // e.g. 300 ms with seek 80 of 400 gives 60 ms.
        return duration * seekLength / fullLength
    }

    /**
     * The cast throws ClassCastException if the layout params are not MarginLayoutParams.
     */
    private fun setMargins(left: Int, top: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = left
            topMargin = top
        }
    }

    /**
     * Centers the icon rect in the circle on both axes, clips to it, then scales about its center,
     * e.g. radius 20 and a 24 px icon give an offset of 8.
     */
    private fun prepareCanvasForIcon(canvas: Canvas, rect: Rect, iconScale: Float) {
        val horizontalOffset = (animatedRadius * 2 - rect.width()) / 2
        val verticalOffset = horizontalOffset

        canvas.translate(horizontalOffset, verticalOffset)
        canvas.clipRect(rect)
        canvas.scale(iconScale, iconScale, rect.exactCenterX(), rect.exactCenterY())
    }

    /**
     * Loads the state's icon drawable, or none when the state has no icon, sized to the spec's
     * square icon size at the origin; the view is set as its callback.
     */
    private fun setInIcon(newState: CommonBtnState, nextStateSpec: SizeSpec) {
        animatedInIcon =
            newState.icon?.let { icon -> AppCompatResources.getDrawable(context, icon) }
        inIconRect.set(
            0,
            0,
            nextStateSpec.iconSize,
            nextStateSpec.iconSize
        )
        animatedInIcon?.bounds = inIconRect
        animatedInIcon?.callback = this
    }

    private fun sizeSpec(size: CommonBtnState.Size): SizeSpec =
        when (size) {
            CommonBtnState.Size.XS -> TODO()
            CommonBtnState.Size.S -> sSize
            CommonBtnState.Size.M -> TODO()
            CommonBtnState.Size.L -> lSize
            CommonBtnState.Size.XL -> TODO()
        }

    /**
     * Linear blend per channel: fraction 0 gives startColor and 1 gives endColor, e.g. red 200 to
     * 100 at 0.5 gives 150; each channel is truncated to an Int.
     */
    private fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
        val a: Float =
            Color.alpha(startColor) - (Color.alpha(startColor) - Color.alpha(endColor)) * fraction
        val r: Float = Color.red(startColor) - (Color.red(startColor) - Color.red(endColor)) * fraction
        val g: Float = Color.green(startColor) - (Color.green(startColor) - Color.green(endColor)) * fraction
        val b: Float = Color.blue(startColor) - fraction * (Color.blue(startColor) - Color.blue(endColor))
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }
}
