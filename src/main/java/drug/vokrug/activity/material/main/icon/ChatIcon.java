/*
 * Draws a two-bubble icon from four bitmaps, swapping which bubble is in front each time a
 * notification or a state animation starts. The base class handles timing and passes a progress
 * from 0 to 1. drawSelectionAnimation picks leftIn or rightIn from the private state flag, not
 * from its selected argument, so notifications and selection changes use the same drawing. Each
 * bubble first erases its mask shape from what is already on the layer and is then painted there,
 * so a bubble drawn later sits over a cut-out in the ones below it.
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

public class ChatIcon extends AnimatedIcon {

	private final Bitmap left;
	private final Bitmap right;
	private final Bitmap leftMask;
	private final Bitmap rightMask;
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	private final Interpolator outInterpolator;
	private final Interpolator inInterpolator;

	/**
	 * Flipped by both onNotifyAnimationStart and onStateAnimationStart. When true, the next draw
	 * uses rightIn; when false, it uses leftIn.
	 */
	private boolean state;

	public ChatIcon(Resources resources) {
		super(resources);
		left = BitmapFactory.decodeResource(resources, R.drawable.ic_chat_material_left);
		right = BitmapFactory.decodeResource(resources, R.drawable.ic_chat_material_right);
		leftMask = BitmapFactory.decodeResource(resources, R.drawable.ic_chat_material_left_mask);
		rightMask = BitmapFactory.decodeResource(resources, R.drawable.ic_chat_material_right_mask);
		maskPaint.setXfermode(xfermode);
		inInterpolator = new DecelerateInterpolator();
		outInterpolator = new AccelerateInterpolator();
	}

	@Override
	protected int getMaxWidth() {
		return left.getWidth();
	}

	@Override
	protected int getMaxHeight() {
		return left.getHeight();
	}

	@Override
	protected void drawSelectionAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, boolean selected) {
		paint.setAlpha(0xff);
		float height = getBounds().height();
		// The offscreen layer limits the DST_OUT masks to erasing pixels drawn in this call, so
		// the canvas content under the icon is left untouched.
		int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		// The outgoing bubble fades from 255 at progress 0 to 0 at progress 1; for example,
		// progress 0.5 gives 127.
		int iconAlpha = (int) ((1 - progress) * 0xff);
		float iconProgressIn = inInterpolator.getInterpolation(progress);
		float iconProgressOut = outInterpolator.getInterpolation(progress);
		// The two branches meet at their ends. leftIn at progress 1 leaves both bubbles at offset
		// 0, which matches rightIn at progress 0. rightIn at progress 1 leaves left at 0.17h and
		// right at -0.17h, which matches leftIn at progress 0.
		if (state)
			rightIn(canvas, progress, matrix, paint, height, 0xff, iconAlpha, iconProgressIn, iconProgressOut);
		else
			leftIn(canvas, progress, matrix, paint, height, 0xff, iconAlpha, iconProgressIn, iconProgressOut);

		canvas.restoreToCount(saveCount);
	}

	private void leftIn(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, float height, int inAlpha, int outAlpha, float iconProgressIn, float iconProgressOut) {
		// The outgoing left bubble moves down from 0.17h to 0.91h, speeding up as it fades. It is
		// drawn first so that later bubbles cut it out where they overlap.
		drawLeftWithMask(canvas, height * (0.74f * iconProgressOut + 0.17f), outAlpha, matrix, paint);
		drawRightWithMask(canvas, height * (0.17f * progress - 0.17f), 0xff, matrix, paint);
		// The incoming left bubble falls from -0.68h to 0, slowing as it lands, at full alpha. It
		// is drawn last so it ends up on top.
		drawLeftWithMask(canvas, height * (0.68f * iconProgressIn - 0.68f), inAlpha, matrix, paint);
	}

	private void rightIn(final Canvas canvas, float progress, final Matrix matrix, final Paint paint, float height, int inAlpha, int outAlpha, float iconProgressIn, float iconProgressOut) {
		// The outgoing right bubble moves down from 0 to 0.73h, speeding up as it fades.
		drawRightWithMask(canvas, height * iconProgressOut * 0.73f, outAlpha, matrix, paint);
		drawLeftWithMask(canvas, height * progress * 0.17f, 0xff, matrix, paint);
		// The incoming right bubble falls from -0.85h to -0.17h, its resting place while state is
		// true.
		drawRightWithMask(canvas, height * (0.68f * iconProgressIn - 0.85f), inAlpha, matrix, paint);
	}

	@Override
	protected void drawNotificationAnimation(final Canvas canvas, float progress, final Matrix matrix, final Paint paint) {
		// The selected argument is ignored, so a notification plays the same bubble swap, driven
		// by the flip in onNotifyAnimationStart.
		drawSelectionAnimation(canvas, progress, matrix, paint, false);
	}

	/**
	 * Draw left with mask state
	 * 
	 * @param canvas
	 *            canvas
	 * @param y
	 *            vertical offset
	 * @param alpha
	 *            alpha value 0-255
	 * @param matrix
	 *            draw matrix
	 * @param paint
	 *            paint
	 */
	private void drawLeftWithMask(final Canvas canvas, float y, int alpha, final Matrix matrix, final Paint paint) {
		drawWithMask(canvas, y, leftMask, left, alpha, matrix, paint);
	}

	/**
	 * Draw right with mask state
	 * 
	 * @param canvas
	 *            canvas
	 * @param y
	 *            vertical offset
	 * @param alpha
	 *            alpha value 0-255
	 * @param matrix
	 *            draw matrix
	 * @param paint
	 *            paint
	 */
	private void drawRightWithMask(final Canvas canvas, float y, int alpha, final Matrix matrix, final Paint paint) {
		drawWithMask(canvas, y, rightMask, right, alpha, matrix, paint);
	}

	/**
	 * Draw bitmap with mask
	 * 
	 * @param canvas
	 *            canvas
	 * @param y
	 *            vertical offset
	 * @param mask
	 *            mask bitmap
	 * @param bitmap
	 *            bitmap
	 * @param alpha
	 *            alpha
	 * @param matrix
	 *            draw matrix
	 * @param paint
	 *            paint
	 */
	private void drawWithMask(final Canvas canvas, float y, final Bitmap mask, final Bitmap bitmap, int alpha, final Matrix matrix, final Paint paint) {
		// The offset is applied after the scale already in the matrix, so y is in bounds pixels,
		// matching the height-based offsets. It is undone after drawing so the shared matrix is
		// back to normal for the next bubble.
		matrix.postTranslate(0, y);
		// maskPaint uses DST_OUT, so the opaque pixels of the mask clear the layer before the
		// bubble is painted over that area.
		canvas.drawBitmap(mask, matrix, maskPaint);
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, matrix, paint);
		matrix.postTranslate(0, -y);
	}

	@Override
	protected void onNotifyAnimationStart() {
		state = !state;
	}

	@Override
	protected void onStateAnimationStart() {
		state = !state;
	}

	@Override
	protected boolean canNotifyIfSelected() {
		// Notifications play even while the icon is selected.
		return true;
	}

	@Override
	protected float notifyAnimationSelectedState() {
		// With 1 for both states, a selection change during a notification sets the stop point to
		// 1, so the notification plays to its end instead of stopping early.
		return 1;
	}

	@Override
	protected float notifyAnimationNonSelectedState() {
		return 1;
	}
}
