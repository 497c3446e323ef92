/*
 * Draws the base and heads bitmaps together, scaled about the bounds centre: 1.2 when selected and
 * 1.0 when not. A selection change moves linearly between the two sizes. A notification is a pulse
 * that grows and then shrinks back.
 */
package drug.vokrug.activity.material.main.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import drug.vokrug.R;

public class FriendsIcon extends AnimatedIcon {

	private final Bitmap base;
	private final Bitmap heads;

	public FriendsIcon(Resources resources) {
		super(resources);
		base = BitmapFactory.decodeResource(resources, R.drawable.ic_friends_material_base);
		heads = BitmapFactory.decodeResource(resources, R.drawable.ic_friends_material_2);
	}

	@Override
	protected int getMaxWidth() {
		return base.getWidth();
	}

	@Override
	protected int getMaxHeight() {
		return base.getHeight();
	}

	@Override
	protected void drawSelectionAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, boolean selected) {
		paint.setAlpha(0xff);
		float scale;
		if (selected)
		    scale = 1f + progress * 0.2f;
		else
		    scale = 1.2f - progress * 0.2f;
		Rect bounds = getBounds();
		float py = bounds.centerY();
		float px = bounds.centerX();
		// The scale is applied about the centre after the base scale. The later scale by 1/scale
		// restores the matrix.
		matrix.postScale(scale, scale, px, py);
		canvas.drawBitmap(base, matrix, paint);
		canvas.drawBitmap(heads, matrix, paint);
		matrix.postScale(1 / scale, 1 / scale, px, py);
	}

	@Override
	protected void drawNotificationAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint) {
		// Each half of the notification plays at double speed. For example, 0.25 maps to growth
		// progress 0.5 (scale 1.1), and 0.75 maps to shrink progress 0.5 (also 1.1).
		if (progress <= 0.5f) {
			// Forward (normal) state animation
			drawSelectionAnimation(canvas, progress * 2, matrix, paint, true);
		} else {
            // Reverse (inverted) state animation
            drawSelectionAnimation(canvas, progress * 2 - 1, matrix, paint, false);
        }
	}
	
    @Override
    protected boolean canNotifyIfSelected() {
        // No pulse while selected.
        return false;
    }

    @Override
    protected float notifyAnimationSelectedState() {
        // The pulse peaks at scale 1.2 at fraction 0.5. A selection during the first half stops
        // the notification there, already at the selected size.
        return 0.5f;
    }

    @Override
    protected float notifyAnimationNonSelectedState() {
        return 1;
    }
}
