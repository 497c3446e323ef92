/*
 * Avatar view whose size, drawing scale, opacity and badge transform all follow one ratio from
 * setRatio, based on the measured height; outside edit mode the ratio starts at 0, so the view
 * measures 0x0 until setRatio runs.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import drug.vokrug.views.shape.AvatarView;

public class ActionBarAvaView extends AvatarView {
	private int height;
	private float ratio;
	private Matrix customBadgeMatrix = new Matrix();

	public ActionBarAvaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(isInEditMode()) {
			ratio = 1;
		}
	}

	@Override
	protected void validateMeasure() {
		height = getMeasuredHeight();
		// Square of height times ratio, e.g. height 100 and ratio 0.5 give 50x50.
		setMeasuredDimension((int)(height * ratio), (int)(height * ratio));
	}
	@Override
	protected void onDraw(Canvas canvas) {
		final int restoreCount = canvas.save();
		// Moves the scaled content down by half the height it loses, 25 for height 100 at ratio
		// 0.5.
		canvas.translate(0, (int)((height - height * ratio) / 2.0f));
		canvas.scale(ratio, ratio);
		super.onDraw(canvas);
		canvas.restoreToCount(restoreCount);
	}

	@Override
	protected Matrix getBadgeMatrix() {
		Matrix baseBadgeMatrix = super.getBadgeMatrix();

		float[] matrix = new float[9];
		baseBadgeMatrix.getValues(matrix);

		float scaleX = matrix[Matrix.MSCALE_X];
		float scaleY = matrix[Matrix.MSCALE_Y];
		float transX = matrix[Matrix.MTRANS_X];
		float transY = matrix[Matrix.MTRANS_Y];

		customBadgeMatrix.reset();
		customBadgeMatrix.preScale(scaleX * ratio, scaleY * ratio);
		// Each offset becomes t*(2 - ratio), e.g. transX 10 at ratio 0.5 gives 15.
		customBadgeMatrix.postTranslate(transX + (transX - ratio * transX), transY + (transY - ratio * transY));
		return customBadgeMatrix;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
		setAlpha(ratio);
		requestLayout();
	}
}
