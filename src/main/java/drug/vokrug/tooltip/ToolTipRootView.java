/*
 * Root view of a tooltip window that turns the back key and touches outside the window into
 * closing its ToolTip. The toolTip field is set and cleared by ToolTip. While it is null, both
 * events are still consumed, but nothing closes.
 */
package drug.vokrug.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ToolTipRootView extends FrameLayout {
    ToolTip toolTip;

    public ToolTipRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closeTooltip();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            closeTooltip();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void closeTooltip() {
        if (toolTip != null) {
            toolTip.close();
        }
    }
}
