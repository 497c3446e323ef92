/*
 * Custom view that draws a horizontal bar in the main app colour, filling percent of its width.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import drug.vokrug.R;

public class LoadingView extends View {

    private float percent = 0;
    private Paint paint;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.dgvg_main));
    }

    @Override
    public void draw(Canvas canvas) {
        // percent is on a 0–100 scale; e.g. right 400 and percent 25 give a filled width of 100.
        canvas.drawRect(0, 0, (int)((getRight() * percent) / 100), getBottom(), paint);
    }
}
