/*
 * Deprecated view that always measures to the default display's size, plus an extra height read
 * from its XML attributes, ignoring the parent's measure specs.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import drug.vokrug.R;

/**
 * View occupying all the phone's screen
 */
@Deprecated
public class FullScreenView extends View {
    private final int width;
    private final int height;
    private final int additionalHeight;

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The display size is read once here, so a later rotation or resize is not reflected in
        // the measured size.
        width = display.getWidth();
        height = display.getHeight();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FullScreenView);
        // First attribute of the FullScreenView styleable in pixels, 0 when absent; the array is
        // recycled right after.
        additionalHeight = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height + additionalHeight);
    }
}
