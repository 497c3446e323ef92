/*
 * Always draws part1, and draws part2 with an alpha tied to selection. On selection, part1 travels
 * once around a small circle and part2 fades in near the end. On deselection, part1 stays still
 * while part2 fades out. At rest, selected shows part2 fully and unselected hides it.
 */
package drug.vokrug.activity.material.main.icon;

import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import drug.vokrug.R;

public class SearchIcon extends AnimatedIcon {

	private final Bitmap part1;
	private final Bitmap part2;

	public SearchIcon(Resources resources) {
		super(resources);
		part1 = BitmapFactory.decodeResource(resources, R.drawable.ic_search_material_1);
		part2 = BitmapFactory.decodeResource(resources, R.drawable.ic_search_material_2);
	}

	@Override
	protected int getMaxWidth() {
		return part1.getWidth();
	}

	@Override
	protected int getMaxHeight() {
		return part1.getHeight();
	}

	@Override
	protected void drawSelectionAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, boolean selected) {
		paint.setAlpha(0xff);
		if (selected) {
		    float radius = getBounds().width() / 12f;
		    // Traced: progress 0 gives angle -π/2 and offset (0, 0); 0.25 gives (r, -r); 0.5 gives
		    // (2r, 0); 1 returns to (0, 0). That is one full circle of radius width/12, cast to
		    // whole pixels.
		    double angle = -2 * (progress + 0.25) * PI;
		    int dx = (int) (radius + radius * sin(angle));
		    int dy = (int) (radius * cos(angle));
		    matrix.postTranslate(dx, dy);
		    canvas.drawBitmap(part1, matrix, paint);
		    matrix.postTranslate(-dx, -dy);
		    // part2 stays hidden until progress 0.75, then ramps to full; for example, 0.875 gives
		    // alpha 127.
		    paint.setAlpha((int) (0xff * Math.max(0, progress * 4 - 3)));
		    canvas.drawBitmap(part2, matrix, paint);
		} else {
		    canvas.drawBitmap(part1, matrix, paint);
		    // part2 fades from 255 to 0 over the deselection.
		    paint.setAlpha((int) (0xff * (1 - progress)));
		    canvas.drawBitmap(part2, matrix, paint);
		}
	}

	@Override
	protected void drawNotificationAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint) {
	}

	@Override
	protected boolean canNotifyIfSelected() {
		return false;
	}

	@Override
	protected float notifyAnimationSelectedState() {
	    // A stop point of 0 is never above the notification fraction, so a selection change during
	    // a notification is scheduled to run after the notification ends.
	    return 0;
	}

	@Override
	protected float notifyAnimationNonSelectedState() {
	    return 0;
	}
}
