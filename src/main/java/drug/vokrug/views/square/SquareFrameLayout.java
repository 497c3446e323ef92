/*
 * Measures the layout as a square by handing one of the two incoming measure specs to FrameLayout
 * as both width and height. The choice comes from ignoredParam: the default value 2 picks the
 * width spec, and any other value set through XML picks the height spec.
 */
package drug.vokrug.views.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import drug.vokrug.hacks.R;

public class SquareFrameLayout extends FrameLayout {
    private static final int IGNORED_HEIGHT = 2;
    final int ignoredParam;

    public SquareFrameLayout(Context context) {
        super(context);
        ignoredParam = IGNORED_HEIGHT;
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        ignoredParam = a.getInteger(R.styleable.SquareImageView_ignoredLayoutParam,IGNORED_HEIGHT);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default 2 and an exact 300px width spec, the height spec is ignored and the
        // layout measures 300x300.
        int size = ignoredParam != IGNORED_HEIGHT ? heightMeasureSpec : widthMeasureSpec;
        super.onMeasure(size, size);
    }
}
