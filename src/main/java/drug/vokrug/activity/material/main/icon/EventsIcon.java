/*
 * Draws an icon from two bitmaps that wobbles by rotation when it becomes selected or gets a
 * notification, and otherwise stays still. part1 is drawn over part2 after its mask erases the
 * part of part2 beneath it, all on an offscreen layer. Both animations last 700 ms instead of the
 * base default.
 */
package drug.vokrug.activity.material.main.icon;

import static java.lang.Math.PI;
import static java.lang.Math.sin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import drug.vokrug.R;

public class EventsIcon extends AnimatedIcon {

	private final Bitmap part1;
	private final Bitmap part2;
	private final Bitmap part1Mask;
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

	public EventsIcon(Resources resources) {
		super(resources);
		part1 = BitmapFactory.decodeResource(resources, R.drawable.ic_events_material_1);
		part2 = BitmapFactory.decodeResource(resources, R.drawable.ic_events_material_2);
		part1Mask = BitmapFactory.decodeResource(resources, R.drawable.ic_events_material_1_mask);
		maskPaint.setXfermode(xfermode);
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
	protected long getStateAnimationDuration() {
		return 700;
	}

	@Override
	protected long getNotifyAnimationDuration() {
		return 700;
	}

	@Override
	protected void drawSelectionAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, boolean selected) {
		paint.setAlpha(0xff);
		int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		if (selected) {
		    float centerX = getBounds().width() / 2f;
		    float centerY = 0.18f * getBounds().height();
		    // A damped swing in degrees: two full sine cycles that shrink to zero by progress 1.
		    // For example, progress 0.125 gives -25 × 1 × 0.875 = -21.875.
		    float angle = (float) (-25 * sin(4 * progress * PI) * (1 - progress));
		    // part2 turns by half the angle, and part1 by the full angle through two half turns.
		    // Both turn about a pivot at mid-width and 18% of the bounds height.
		    matrix.postRotate(angle / 2, centerX, centerY);
		    canvas.drawBitmap(part2, matrix, paint);
		    matrix.postRotate(angle / 2, centerX, centerY);
            drawWithMask(canvas, part1Mask, part1, matrix, paint);
            // Rotations about one pivot add up, so turning by -angle cancels both halves and
            // returns the matrix to scale only.
            matrix.postRotate(-angle, centerX, centerY);
		} else {
		    // Deselection has no motion, and progress is unused; both parts are drawn at rest.
		    canvas.drawBitmap(part2, matrix, paint);
		    drawWithMask(canvas, part1Mask, part1, matrix, paint);
		}
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void drawNotificationAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint) {
	    // A notification plays the same wobble as selection.
	    drawSelectionAnimation(canvas, progress, matrix, paint, true);
	}

	/**
	 * Draw bitmap with mask
	 * 
	 * @param canvas
	 *            canvas
	 * @param mask
	 *            mask bitmap
	 * @param bitmap
	 *            bitmap
	 * @param matrix
	 *            draw matrix
	 * @param paint
	 *            paint
	 */
	private void drawWithMask(final Canvas canvas, final Bitmap mask, final Bitmap bitmap, final Matrix matrix, final Paint paint) {
		// maskPaint uses DST_OUT, which clears part2 under the shape of part1 before part1 is
		// drawn.
		canvas.drawBitmap(mask, matrix, maskPaint);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	protected boolean canNotifyIfSelected() {
	    return true;
	}

	@Override
	protected float notifyAnimationSelectedState() {
	    return 1;
	}

	@Override
	protected float notifyAnimationNonSelectedState() {
	    return 1;
	}
}
