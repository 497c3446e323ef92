/*
 * Draws part1, erases a horizontally shifted part3 shape from it, then draws part2 on top, all on
 * an offscreen layer. Selection slides the erased area into its resting place, and deselection
 * slides it half the width to the right. Notifications show the static current state.
 */
package drug.vokrug.activity.material.main.icon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import drug.vokrug.R;

public class StreamListIcon extends AnimatedIcon {

	private final Bitmap part1;
	private final Bitmap part2;
	private final Bitmap part3mask;
	private final Bitmap part3;
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	private final Interpolator nonSelectedInterpolator;
	private final Interpolator selectedInterpolator;

	public StreamListIcon(Resources resources) {
		super(resources);
		part1 = BitmapFactory.decodeResource(resources, R.drawable.ic_stream_material_part1);
		part2 = BitmapFactory.decodeResource(resources, R.drawable.ic_stream_material_part2);
		part3 = BitmapFactory.decodeResource(resources, R.drawable.ic_stream_material_part3);
		part3mask = BitmapFactory.decodeResource(resources, R.drawable.ic_stream_material_part1);
		maskPaint.setXfermode(xfermode);
		nonSelectedInterpolator = new AccelerateInterpolator();
		selectedInterpolator = new DecelerateInterpolator();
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
		// The layer keeps the DST_OUT erase limited to the bitmaps drawn here.
		int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		canvas.drawBitmap(part1, matrix, paint);
		float animationOffset;
		if (selected) {
		    // The offset goes from -width/2 to 0, slowing as it nears the end. For example,
		    // progress 0.5 gives (0.75 - 1) × w/2 = -0.125w.
		    animationOffset = (selectedInterpolator.getInterpolation(progress) - 1) * getBounds().width() / 2f;
		} else {
		    // The offset goes from 0 to width/2, speeding up. For example, progress 0.5 gives 0.25
		    // × w/2 = 0.125w.
		    animationOffset = nonSelectedInterpolator.getInterpolation(progress) * getBounds().width() / 2f;
		}
		matrix.postTranslate(animationOffset, 0);
		// maskPaint uses DST_OUT, so the opaque pixels of part3 clear part1 at the shifted spot
		// instead of being painted.
		canvas.drawBitmap(part3, matrix, maskPaint);
		// The translation is undone so part2 is drawn unshifted.
		matrix.postTranslate(-animationOffset, 0);
		canvas.drawBitmap(part2, matrix, paint);
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void drawNotificationAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint) {
		// Draws the resting state for the current selection; progress is unused.
		drawSolid(canvas);
	}

    @Override
    protected boolean canNotifyIfSelected() {
        // Notifications are ignored while selected.
        return false;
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
