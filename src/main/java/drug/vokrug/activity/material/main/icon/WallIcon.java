/*
 * Draws an animated icon as a base bitmap plus three overlay bitmaps, all decoded once in the
 * constructor, and reports the base's size as its maximum dimensions. During a selection change
 * the overlays appear one after another over thirds of the animation value; when deselected they
 * disappear instead. During a notification each overlay fades in and later fades out, each one
 * starting a sixth of the value after the previous one. Both paths share the caller's Paint,
 * change its alpha for each bitmap, and draw the base fully opaque first.
 */
package drug.vokrug.activity.material.main.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import drug.vokrug.R;

public class WallIcon extends AnimatedIcon {

	/**
	 * Drawn opaque under the parts on every frame. Its size is what getMaxWidth and getMaxHeight
	 * report.
	 */
	private final Bitmap base;
	private final Bitmap part1;
	private final Bitmap part2;
	private final Bitmap part3;


	public WallIcon(Resources resources) {
		super(resources);
		base = BitmapFactory.decodeResource(resources, R.drawable.ic_wall_material_base);
		part1 = BitmapFactory.decodeResource(resources, R.drawable.ic_wall_material_1);
		part2 = BitmapFactory.decodeResource(resources, R.drawable.ic_wall_material_2);
		part3 = BitmapFactory.decodeResource(resources, R.drawable.ic_wall_material_3);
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
	protected void drawSelectionAnimation(Canvas canvas, float value, Matrix matrix, Paint p, boolean selected) {
		// The Paint is shared with the part draws, which leave their own alpha on it, so it is
		// reset to fully opaque before the base is drawn.
		p.setAlpha(255);
		canvas.drawBitmap(base, matrix, p);
		
		drawPart(canvas, value, 0.f, 0.33333334f, part1, matrix, p, selected);
		drawPart(canvas, value, 0.33333334f, 0.6666667f, part2, matrix, p, selected);
		drawPart(canvas, value, 0.6666667f, 1.f, part3, matrix, p, selected);
	}
	
	@Override
	protected void drawNotificationAnimation(Canvas canvas, float value, Matrix matrix, Paint p) {
		p.setAlpha(255);
		canvas.drawBitmap(base, matrix, p);
		drawPart2(canvas, value, 0.f, 0.16666667f, 0.5f, 0.6666667f, part1, matrix, p);
		drawPart2(canvas, value, 0.16666667f, 0.33333334f, 0.6666667f, 0.8333334f, part2, matrix, p);
		drawPart2(canvas, value, 0.33333334f, 0.5f, 0.8333334f, 1.f, part3, matrix, p);
	}	

	private void drawPart(Canvas canvas, float value, float leftThreshold, float rightThreshold, Bitmap bmp, Matrix matrix, Paint p, boolean selected) {
		float alpha = 0;
		// Below leftThreshold the part is invisible. Above it, alpha is value as a fraction of
		// rightThreshold rather than of the segment, so a part starts partly visible: for part2 at
		// value 0.5, 0.5 / 0.6667 * 255 gives about 191.
		if (value < leftThreshold) {
			alpha = 0f;
		} else if (value < rightThreshold) {
			alpha = value / rightThreshold * 255.f;
		} else {
			alpha = 255.f;
		}
		if (!selected) {
			// Deselection inverts each alpha: part2 at value 0.5 gets 255 - 191 = 64, and parts
			// whose segment has passed become invisible.
			alpha = 255.f - alpha;
		}
		// A fully transparent part is skipped; otherwise alpha is truncated to an int, so 191.25
		// becomes 191.
		if (alpha != 0) {
			p.setAlpha((int) alpha);
			canvas.drawBitmap(bmp, matrix, p);
		}
	}

	// Fades in over [leftThreshold1, rightThreshold1], stays opaque until leftThreshold2, fades out until rightThreshold2
	private void drawPart2(Canvas canvas, float value, float leftThreshold1, float rightThreshold1, float leftThreshold2, float rightThreshold2, Bitmap bmp, Matrix matrix, Paint p) {
		float alpha = 0;
		if (value < leftThreshold1 || value > rightThreshold2) {
			alpha=0f;
		} else if (value > rightThreshold1 && value < leftThreshold2) {
			alpha = 255.f;
		} else if (value >= leftThreshold1 && value <= rightThreshold1) {
			// A value exactly at rightThreshold1 lands here and gives 255. For part1 (0 to 1/6),
			// value 1/12 gives 255 * 0.5 = 127.5, drawn as 127.
			alpha = 255.f * ((value - leftThreshold1)/(rightThreshold1 - leftThreshold1));
		} else if ((value >= leftThreshold2 && value <= rightThreshold2)) {
			// Fade-out: for part1, between 1/2 and 2/3, value 0.6 gives 255 * (1 - 0.1 / 0.1667),
			// about 102.
			alpha = 255.f * (1.f-(value-leftThreshold2)/(rightThreshold2 - leftThreshold2));
		}
		if (alpha != 0) {
			p.setAlpha((int) alpha);
			canvas.drawBitmap(bmp, matrix, p);
		}
	}

	@Override
	protected boolean canNotifyIfSelected() {
		return false;
	}
	
	@Override
	protected float notifyAnimationSelectedState() {
		return 0.5f;
	}

	@Override
	protected float notifyAnimationNonSelectedState() {
		return 1;
	}

	@Override
	protected long getStateAnimationDuration() {
		return 400;
	}

	@Override
	protected long getNotifyAnimationDuration() {
		return 800;
	}
}
