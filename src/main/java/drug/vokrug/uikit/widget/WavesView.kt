/*
 * Draws stroked circles around an emitter point that drift outward and fade, timed by the system
 * clock rather than by an animator. XML attributes are read once in fillAttributes. onSizeChanged
 * then derives the center, the outer limit maxRadius and the automatic start radius from the view
 * size, and onDraw uses these on every frame. A ring's alpha combines the public color's own
 * alpha, an opacity multiplier and a fade curve. While speed is positive, onDraw schedules the
 * next frame itself.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

import com.google.android.material.math.MathUtils

import drug.vokrug.uikit.InterpolationUtils
import drug.vokrug.uikit.R

import kotlin.math.hypot
import kotlin.math.min

class WavesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = 0
): View(context, attrs, defStyleAttr ?: 0) {

    companion object {
        private val DEFAULT_FITTING_TYPE = FittingType.UNDEFINED
        private val DEFAULT_FADING_INTERPOLATION_TYPE = InterpolationType.LINEAR

        /**
         * -1 acts as a sentinel: an unset initial radius switches to initialRadiusAuto, and an
         * unset max radius with UNDEFINED fitting leaves no ring below the limit.
         */
        private const val DEFAULT_MAX_RADIUS = -1f
        private const val DEFAULT_INITIAL_RADIUS = -1f
        private const val DEFAULT_INITIAL_FADE_OFFSET = 0f

        private const val DEFAULT_SPEED = 1f

    }

    /**
     * Without XML attributes waveGap stays 0, so onDraw returns before using this default paint.
     */
    private var wavePaint = Paint()
    /**
     * Only the alpha and RGB of this color matter; onDraw rebuilds the paint color from it on
     * every ring, so assigning it changes the next frame.
     */
    var color = Color.TRANSPARENT
    private var opacityMultiplier = 1f

    private var attrMaxRadius = DEFAULT_MAX_RADIUS
    private var maxRadius = 0f
    private var initialFadeOffset = DEFAULT_INITIAL_FADE_OFFSET
    private var attrInitialRadius = DEFAULT_INITIAL_RADIUS
    private var initialRadiusAuto = 0f

    private var center = PointF(0f, 0f)
    private var marginStart = 0f
    private var marginEnd = 0f
    private var marginTop = 0f
    private var marginBottom = 0f
    private var speed = DEFAULT_SPEED
    private var fittingType = DEFAULT_FITTING_TYPE

    private var fadingInterpolationType = DEFAULT_FADING_INTERPOLATION_TYPE
    private var waveGap = 0f
    /**
     * Phase is measured from construction time, so rings keep a steady rhythm across redraws.
     */
    private var timeOrigin = SystemClock.elapsedRealtime()

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.WavesView, 0, 0
            )
            fillAttributes(typedArray)
            typedArray.recycle()
        }
    }

    private fun fillAttributes(attrs: TypedArray) {
        wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Sets both the paint color and the public color field from the same attribute.
            color = attrs.getColor(R.styleable.WavesView_wave_color, Color.TRANSPARENT).also { this@WavesView.color = it }
            strokeWidth = attrs.getDimension(R.styleable.WavesView_wave_stroke_width, 0f)
            style = Paint.Style.STROKE
        }

        opacityMultiplier = attrs.getFloat(R.styleable.WavesView_wave_color_opacity, 1f)

        marginStart = attrs.getDimension(R.styleable.WavesView_emitter_margin_start, 0f)
        marginEnd = attrs.getDimension(R.styleable.WavesView_emitter_margin_end, 0f)
        marginTop = attrs.getDimension(R.styleable.WavesView_emitter_margin_top, 0f)
        marginBottom = attrs.getDimension(R.styleable.WavesView_emitter_margin_bottom, 0f)
        attrMaxRadius = attrs.getDimension(R.styleable.WavesView_emitter_max_radius, DEFAULT_MAX_RADIUS)

        attrInitialRadius = attrs.getDimension(R.styleable.WavesView_emitter_initial_radius, DEFAULT_INITIAL_RADIUS)
        initialFadeOffset = attrs.getDimension(R.styleable.WavesView_emitter_initial_fade_offset, DEFAULT_INITIAL_FADE_OFFSET)

        val typeId = attrs.getInt(R.styleable.WavesView_fitting_type, DEFAULT_FITTING_TYPE.id)
        // An id that matches no enum entry falls back to UNDEFINED instead of failing.
        fittingType = FittingType.values().firstOrNull { it.id == typeId } ?: DEFAULT_FITTING_TYPE

        speed = attrs.getFloat(R.styleable.WavesView_emitter_speed, DEFAULT_SPEED)

        val fadingTypeId = attrs.getInt(R.styleable.WavesView_fading_interpolation, DEFAULT_FADING_INTERPOLATION_TYPE.id)
        fadingInterpolationType = InterpolationType.values().firstOrNull { it.id == fadingTypeId } ?: DEFAULT_FADING_INTERPOLATION_TYPE

        // Default gap is 50 pixels when the attribute is absent.
        waveGap = attrs.getDimension(R.styleable.WavesView_wave_gap, 50f)
    }

    /**
     * The -1 sentinel selects the size-derived radius from onSizeChanged.
     */
    private fun getInitialRadius() = if (attrInitialRadius == DEFAULT_INITIAL_RADIUS) initialRadiusAuto else attrInitialRadius

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A gap near zero would never let r reach maxRadius, so drawing stops here.
        if (waveGap < .1f) return

        var r = if (speed > 0) {
            // 1500 ms is animation for single wave
            val duration = 1500 / speed
            val t = SystemClock.elapsedRealtime() - timeOrigin
            val phase = (t % duration) / duration
            // Only the moving case schedules another frame; speed of 0 or less draws static rings
            // once.
            postInvalidateOnAnimation()
            MathUtils.lerp(0f, waveGap, phase)
        } else 0f
        r += getInitialRadius()

        // Rings repeat every waveGap from the phased start until they reach maxRadius.
        while (r < maxRadius) {
            val alphaF = when {
                // Fade-in zone: with initial radius 10 and offset 20, a ring at r = 20 gets alpha
                // 0.5.
                r < getInitialRadius() + initialFadeOffset -> if (initialFadeOffset == 0f) 1f else (r - getInitialRadius()) / initialFadeOffset
                else -> { // r >= getInitialRadius() + initialFadeOffset && r < maxRadius
                    val minR = getInitialRadius() + initialFadeOffset
                    // maxR is the length of the fade-out span, not a radius. Example: minR 30,
                    // maxRadius 130, r 80 gives 1 - 50/100 = 0.5, reaching 0 at maxRadius.
                    val maxR = maxRadius - minR
                    (1 - (r - minR) / maxR)
                }
            }

            val interpolatedAlphaFactor = when (fadingInterpolationType) {
                InterpolationType.LINEAR -> alphaF
                InterpolationType.QUADRATIC -> InterpolationUtils.getBezierQuadraticInterpolation(0f, 1f, .25f, alphaF)
                InterpolationType.CUBIC -> InterpolationUtils.getBezierCubicInterpolation(0f, 1f, alphaF)
            }

            // Final alpha is factor × the color's own alpha × the multiplier, e.g. 0.5 × 255 × 0.8
            // = 102.
            wavePaint.color = ColorUtils.setAlphaComponent(
                color,
                (interpolatedAlphaFactor * (color shr 24 and 0xff) * opacityMultiplier).toInt()
            )

            canvas.drawCircle(center.x, center.y, r, wavePaint)
            r += waveGap
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // calculate the center of emitter point
        center.set(
            w.toFloat() / 2 + marginStart - marginEnd,
            h.toFloat() / 2 + marginTop - marginBottom
        )
        maxRadius = when(fittingType) {
            FittingType.UNDEFINED -> attrMaxRadius
            // Distance from the view's top-left corner to the center, e.g. center (120, 100) gives
            // about 156.2.
            FittingType.WRAP_OVER -> hypot(center.x.toDouble(), center.y.toDouble()).toFloat()
            FittingType.FIT_HORIZONTAL -> w / 2f
            FittingType.FIT_VERTICAL -> h / 2f
            FittingType.FIT -> min(w, h) / 2f
        }
        // Example: width 500 with gap 50 gives an automatic start radius of 10.
        initialRadiusAuto = w / waveGap
    }

    /**
     * The ids match the integer values read from the fitting_type attribute in fillAttributes.
     */
    enum class FittingType(val id: Int) {
        UNDEFINED(0),
        WRAP_OVER(1),
        FIT_HORIZONTAL(2),
        FIT_VERTICAL(3),
        FIT(4),
    }

    enum class InterpolationType(val id: Int) {
        LINEAR(0), QUADRATIC(1), CUBIC(2)
    }

}
