/*
 * A ScrollView that draws a one-pixel divider across the top of its visible area whenever it is
 * scrolled away from the top. A scroll listener keeps listOnTop current, and draw reads it after
 * drawing the content.
 */
package drug.vokrug.uikit.widget.smilesscrollview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ScrollView;

import drug.vokrug.uikit.R;

public class SmilesScrollView extends ScrollView {

    private boolean listOnTop = true;

    private final Paint topDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG );

    public SmilesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topDividerPaint.setColor(context.getResources().getColor(R.color.stickers_top_divier));
        topDividerPaint.setStrokeWidth(1);
        getViewTreeObserver().addOnScrollChangedListener(() -> listOnTop = getScrollY() == 0);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!listOnTop) {
            // Drawn at getScrollY so the line stays at the viewport's top edge as the content
            // moves.
            canvas.drawLine(0, getScrollY(), getWidth(), getScrollY(), topDividerPaint);
        }
    }
}
