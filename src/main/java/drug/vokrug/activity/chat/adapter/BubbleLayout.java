/*
 * Sizes and places a chat bubble's message text and timestamp so the time sits on the last text
 * line when it fits, or drops below the text otherwise. onMeasure picks one of three placements
 * from the text layout's line widths and stores it in state. onLayout reads that state, so it
 * relies on a measure pass having run first. Both child views are looked up in onFinishInflate
 * before any measuring.
 */
package drug.vokrug.activity.chat.adapter;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.utils.Utils;

public class BubbleLayout extends LinearLayout{
    private TextView text;
    private TextView time;
    private int timePadding;
    /**
     * Written by onMeasure and read by onLayout to keep their geometry consistent.
     */
    private State state;

    /**
     * VERTICAL puts the time under the text, HORIZONTAL beside a single line, and OVERLAP on the
     * last line's row within the width of a multi-line message.
     */
    private enum State{
        VERTICAL,
        HORIZONTAL,
        OVERLAP
    }

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        time = (TextView) findViewById(R.id.time);
        text = (TextView) findViewById(mvp.R.id.text);
        timePadding = getContext().getResources().getDimensionPixelSize(R.dimen.chat_time_padding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int lineCount = text.getLineCount();
        int textWidth;
        int textHeight = text.getMeasuredHeight();
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec) - (getPaddingRight() + getPaddingLeft());
        int timeWidth = time.getMeasuredWidth();
        int timeHeight = time.getMeasuredHeight();
        // Width of the last line, after which the time must fit.
        float lineWidth = text.getLayout().getLineWidth(lineCount-1);
        float maxLineWidth = 0;
        int maxHeight;
        for(int i = 0; i<lineCount; i++){
            maxLineWidth = Math.max(maxLineWidth, text.getLayout().getLineWidth(i));
        }
        // The widest line rounded up, rather than the TextView's measured width, so the bubble
        // hugs the text.
        textWidth = (int)(Math.ceil(maxLineWidth));

        // Example: with maxWidth 300, a last line of 200, padding 8 and time 40, the total is 248.
        // For one line this is HORIZONTAL with width 248. For several lines whose widest is 260 it
        // is OVERLAP with width 260. If the widest line is 220, it is VERTICAL.
        if(lineWidth + timePadding + timeWidth <= maxWidth){
            state = lineCount == 1 ? State.HORIZONTAL
                    : (lineWidth + timePadding + timeWidth <= textWidth ? State.OVERLAP : State.VERTICAL);
        } else {
            state = State.VERTICAL;
        }

        int finalWidth;
        switch(state){
            case HORIZONTAL:
                finalWidth = textWidth + timePadding + timeWidth;
                maxHeight = Math.max(textHeight, timeHeight);
                break;
            case OVERLAP:
                finalWidth = Math.max(textWidth, timeWidth);
                maxHeight = Math.max(textHeight, timeHeight);
                break;
            default:
                finalWidth = Math.max(textWidth, timeWidth);
                maxHeight = textHeight + timeHeight;
        }

        // The padding removed from maxWidth is added back to the reported size.
        setMeasuredDimension(finalWidth + getPaddingRight() + getPaddingLeft(), maxHeight+ getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int textWidth = text.getMeasuredWidth();
        int textHeight = text.getMeasuredHeight();
        int timeWidth = time.getMeasuredWidth();
        int timeHeight = time.getMeasuredHeight();
        int textLeft = getPaddingLeft();
        int textTop = getPaddingTop();
        int textRight = textLeft + textWidth;
        int textBottom = textTop + textHeight;
        int timeLeft;
        int timeTop;

        int lineCount = text.getLineCount();
        int lastLineNumber = lineCount - 1;
        // Offsetting by the difference of baselines lines up the time's text with the last text
        // line.
        int lastBaseline = text.getLayout().getLineBaseline(lastLineNumber);
        int timeLineBaseline = time.getLayout().getLineBaseline(0);

        boolean isRTL;
        // In the editor preview, the direction comes from the view's own layout direction.
        if (isInEditMode()) {
            isRTL = (getLayoutDirection() != LAYOUT_DIRECTION_LTR);
        } else {
            isRTL = Utils.isRTL();
        }

        switch(state){
            case HORIZONTAL:
                if (isRTL) {
                    // In RTL the text shifts right so the time occupies the left edge.
                    textLeft = textLeft + timeWidth + timePadding;
                    textRight = textLeft + textWidth;
                    timeLeft = getPaddingLeft();
                } else {
                    timeLeft = textRight + timePadding;
                }
                timeTop = textTop + lastBaseline - timeLineBaseline;
                break;
            case OVERLAP:
                // The side is chosen from the last line's paragraph direction, since the free
                // space lies after that line's text.
                if (text.getLayout().getParagraphDirection(lastLineNumber) == Layout.DIR_RIGHT_TO_LEFT) {
                    timeLeft = getPaddingLeft();
                } else {
                    timeLeft = textRight - timeWidth;
                }
                timeTop = textTop + lastBaseline - timeLineBaseline;
                break;
            default:
                if (isRTL) {
                    timeLeft = getPaddingLeft();
                } else {
                    timeLeft = textRight - timeWidth;
                }
                // The time starts directly below the text's bottom edge.
                timeTop = textBottom;
        }

        text.layout(textLeft, textTop, textRight, textBottom);
        time.layout(timeLeft, timeTop, timeLeft + timeWidth, timeTop + timeHeight);
    }
}
