/*
 * Draws text with an optional outline. Attributes read in the constructor set up a separate stroke
 * paint. onDraw paints the text twice at the same centered position, stroke first and fill on top,
 * and onMeasure widens the view by the stroke width. Without a strokeColor attribute the stroke
 * paint stays transparent and strokeWidth stays 0, so the outline draws nothing and the width is
 * unchanged.
 */
package drug.vokrug.uikit.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import drug.vokrug.uikit.R

@SuppressLint("AppCompatCustomView")
class BorderTextView: TextView {

    private val paintStroke: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private var strokeWidth = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint.color = currentTextColor
        paint.typeface = typeface

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView)
            if (a.hasValue(R.styleable.BorderTextView_strokeColor)) {
                // Read only when a stroke color is given. Width defaults to 1 px and miter to 10
                // px, join id 2 (ROUND) is the default, and an unknown id leaves the join null.
                strokeWidth = a.getDimensionPixelSize(R.styleable.BorderTextView_strokeWidth, 1).toFloat()
                val strokeColor = a.getColor(R.styleable.BorderTextView_strokeColor, Color.TRANSPARENT)
                val strokeMiter = a.getDimensionPixelSize(R.styleable.BorderTextView_strokeMiter, 10).toFloat()
                val strokeJoinStyleId = a.getInt(R.styleable.BorderTextView_strokeJoinStyle, 2)
                val strokeJoin = when (strokeJoinStyleId) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.BEVEL
                    2 -> Paint.Join.ROUND
                    else -> null
                }
                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter)
            }
            a.recycle()
        }
    }

    private fun setStroke(width: Float, color: Int, join: Paint.Join?, miter: Float) {
        paintStroke.strokeJoin = join
        paintStroke.strokeMiter = miter
        paintStroke.strokeWidth = width
        paintStroke.style = Paint.Style.STROKE
        paintStroke.color = color
        // Text size, typeface and letter spacing are copied from the view as they are at this
        // call, so both paints lay out the glyphs alike.
        paintStroke.textSize = getTextSize()
        paintStroke.typeface = getTypeface()
        paintStroke.letterSpacing = letterSpacing
    }

    override fun onDraw(canvas: Canvas) {
        val bounds = Rect()
        var textX: Float
        var textY: Float

        paint.getTextBounds(text.toString(), 0, text.length, bounds)

        // Baseline from font metrics, where ascent is negative: height 60, ascent -30 and descent
        // 8 give (60 - (4 + 1 - 30)) / 2 = 42.5.
        textY = (height - (paint.descent() / 2 + 1 + paint.ascent())) / 2
        // Centers the glyph bounds rather than the advance: width 100, bounds.left 2 and bounds
        // width 40 give 50 - 20 - 2 = 28.
        textX = width / 2f - bounds.width() / 2f - bounds.left

        // Outline first, then the filled text on top of it
        canvas.drawText(text.toString(), textX, textY, paintStroke)
        canvas.drawText(text.toString(), textX, textY, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width grows, by the stroke width truncated to whole pixels.
        setMeasuredDimension(measuredWidth + strokeWidth.toInt(), measuredHeight)
    }

}
