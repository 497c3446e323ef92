/*
 * Draws a one-pixel divider at the visible top edge of the scroll view whenever its content has
 * been scrolled away from the top. A ViewTreeObserver scroll listener updates listOnTop, and
 * draw() reads it after the normal drawing.
 */
package drug.vokrug.views.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import drug.vokrug.R;

public class SmilesScrollView extends ScrollView {

    private final Paint topDividerPaint;
    private boolean listOnTop = true;

    public SmilesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topDividerPaint.setColor(context.getResources().getColor(R.color.stickers_top_divier));
        topDividerPaint.setStrokeWidth(1f);
        ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The observer fires on scroll changes anywhere in the view tree, but the flag
                // depends only on this view's own scroll offset.
                listOnTop = getScrollY() == 0;
            }
        };
        getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!listOnTop) {
            // The canvas here is already shifted by the scroll offset, so drawing at getScrollY()
            // puts the line at the top of the viewport. For example, when scrolled 120px, the line
            // sits at y=120 in content coordinates.
            canvas.drawLine(0, getScrollY(), getWidth(), getScrollY(), topDividerPaint);
        }
    }
}
