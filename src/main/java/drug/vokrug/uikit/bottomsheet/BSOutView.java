package drug.vokrug.uikit.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent area around the sheet (view_bottomsheet_root's outside view): any touch or the back
 * key dismisses the owning sheet, so setBs must be called before it gets input. The same view as
 * drug.vokrug.bottomsheet.BSOutView, for this package's BottomSheet.
 */
public class BSOutView extends View {
    private BottomSheet bs;

    public BSOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key dismisses; other keys keep View's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bs.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Consumes every touch, including move and up events, so nothing behind the sheet receives it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event of a gesture (down, move, up) calls dismiss, so one gesture dismisses
        // several times.
        bs.dismiss();
        return true;
    }

    public void setBs(BottomSheet bs) {
        this.bs = bs;
    }
}
