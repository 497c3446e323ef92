/*
 * Measures and places a chat bubble's two child TextViews, the message text and its time.
 * onMeasure lets the LinearLayout pass measure both children, then picks a BubbleMode from the
 * last line's width and stores it in state. onLayout reads state and positions the children by
 * hand instead of using LinearLayout's placement. In the side and overlap modes the time's
 * baseline is aligned with the last text line, and right-to-left direction moves the time to the
 * left.
 */
package drug.vokrug.messaging.chat.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.isRtl
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.BubbleMode.HORIZONTAL
import drug.vokrug.messaging.chat.presentation.BubbleMode.OVERLAP
import drug.vokrug.messaging.chat.presentation.BubbleMode.VERTICAL

/**
 * Lays out a message text and its time label, placing the time beside,
 * over or below the last line of the text.
 */
internal class BubbleLayout : LinearLayout {
    private var time: TextView? = null
    private var text: TextView? = null
    /**
     * Written by onMeasure and read by onLayout; while it is still null, onLayout takes the
     * below-the-text branch.
     */
    private var state: BubbleMode? = null
    /**
     * Gap in pixels between the text and the time.
     */
    private var timePadding = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both children must exist under these ids, because measure and layout dereference them
        // with !!.
        time = findViewById(R.id.time) as TextView?
        text = findViewById(R.id.text) as TextView?
        timePadding = context.resources.getDimensionPixelSize(R.dimen.chat_time_padding)
    }

    /**
     * The lint suppression covers reading layoutDirection in the edit-mode branch.
     */
    @SuppressLint("NewApi")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val textWidth = text!!.measuredWidth
        val textHeight = text!!.measuredHeight
        val timeWidth = time!!.measuredWidth
        val timeHeight = time!!.measuredHeight
        var textLeft = paddingLeft
        var textTop = paddingTop
        var textRight = textLeft + textWidth
        val textBottom = textTop + textHeight
        // Index of the last line; its baseline anchors the time in the side and overlap modes.
        val cursorIndex = text!!.lineCount - 1
        val textCursorBaselineInLayout = text!!.layout.getLineBaseline(cursorIndex)
        val timeBaselineInLayout = time!!.layout.getLineBaseline(0)
        var timeLeft: Int
        var timeTop: Int
        // In the layout editor the view's own layoutDirection is used instead of the isRtl helper.
        val isRtl: Boolean = if (isInEditMode) {
            layoutDirection != View.LAYOUT_DIRECTION_LTR
        } else {
            isRtl()
        }
        when (state) {
            // Right-to-left: the time goes first at the left, and the text shifts right by the
            // time width plus padding.
            BubbleMode.HORIZONTAL -> if (isRtl) {
                timeLeft = textLeft
                textLeft = timeLeft + timeWidth + timePadding
                textRight = textLeft + textWidth
                // Puts the time's baseline on the last line's baseline, e.g. textTop 8 + line
                // baseline 60 - time baseline 12 gives timeTop 56.
                timeTop = textTop + textCursorBaselineInLayout - timeBaselineInLayout
            } else {
                timeLeft = textRight + timePadding
                timeTop = textTop + textCursorBaselineInLayout - timeBaselineInLayout
            }
            OVERLAP -> {
                // A paragraph direction of -1 is right-to-left, so the time sits at the text's
                // left edge; otherwise it is flush with the text's right edge, over the free end
                // of the last line.
                timeLeft = if (text!!.layout.getParagraphDirection(cursorIndex) == -1) {
                    textLeft
                } else {
                    textRight - timeWidth
                }
                timeTop = textTop + textCursorBaselineInLayout - timeBaselineInLayout
            }
            else -> {
                // Below the text. In left-to-right it is right-aligned, but it never starts left
                // of textLeft when the time is wider than the text.
                timeLeft = if (isRtl) {
                    textLeft
                } else {
                    Math.max(textRight - timeWidth, textLeft)
                }
                timeTop = textBottom
            }
        }
        text!!.layout(textLeft, textTop, textRight, textBottom)
        time!!.layout(timeLeft, timeTop, timeLeft + timeWidth, timeTop + timeHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures both children first, so the lineCount, layout and measured
        // sizes read below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //If the last text line is too long use VERTICAL scheme
        //                  |<--      Bubble      -->|
        //          ____________________________________
        //          |Div                               \
        //          |                                   \
        //          |Some long long text message        |
        //          |some more text       9:45 PM|      /
        //          |_____________________________/_____/
        //                                      |<-->|
        //                             Time
        val lines = text!!.lineCount
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight)
        val textHeight = text!!.measuredHeight
        val timeWidth = time!!.measuredWidth
        val timeHeight = time!!.measuredHeight
        val layout = text!!.layout
        // Width of the last line in pixels, i.e. the x where the time would start if placed after
        // it.
        val textCursorX = layout.getLineWidth(lines - 1)

        // Widest of all lines, rounded up below so the bubble width covers it.
        val maxLineWidth = (0 until lines)
                .map { text!!.layout.getLineWidth(it) }
                .fold(0f, { acc, f -> acc.coerceAtLeast(f) })

        val maxLineCeil = Math.ceil(maxLineWidth.toDouble()).toInt()
        var w = 0
        var h = 0

        // VERTICAL when the time does not fit after the last line, e.g. 250 + 8 + 50 = 308 > 300
        // available. Otherwise a single line puts the time beside it, and several lines let it
        // overlap the free end of the last line when it fits within the widest line.
        state = if (textCursorX + timePadding + timeWidth > availableWidth) {
            BubbleMode.VERTICAL
        } else if (lines == 1) {
            BubbleMode.HORIZONTAL
        } else if (textCursorX + timePadding + timeWidth > maxLineCeil) {
            BubbleMode.VERTICAL
        } else {
            OVERLAP
        }

        when (state) {
            BubbleMode.HORIZONTAL -> {
                w = maxLineCeil
                w += timePadding
                w += timeWidth
                h = if (textHeight < timeHeight) timeHeight else textHeight
            }
            OVERLAP -> {
                // The time fits within the text's width here, so only the larger width and the
                // taller child count.
                w = Math.max(maxLineCeil, timeWidth)
                h = if (textHeight < timeHeight) timeHeight else textHeight
            }
            else -> {
                // Stacked: the width is the wider of text and time, and the height is their sum.
                if (maxLineCeil < timeWidth) {
                    w = timeWidth
                    h = textHeight + timeHeight
                } else {
                    w = maxLineCeil
                    h = textHeight + timeHeight
                }
            }
        }
        // The bubble's own padding is added on all four sides after the mode-specific size.
        w += paddingRight
        w += paddingLeft
        h += paddingTop
        h += paddingBottom
        setMeasuredDimension(w, h)
    }
}
