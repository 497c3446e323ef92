/*
 * Photo message view that draws the bitmap straight onto the canvas with no clipping. draw uses
 * the base class state to pick one of three looks: a filled background with a centered no-photo
 * icon, the scaled photo, or a plain loading color while no bitmap is set.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import drug.vokrug.R;

import org.jetbrains.annotations.NotNull;

public class PhotoMessageView2 extends AbsPhotoMessageView {
	private Drawable noPhotoDrawable;
	private int loadingPhotoBgColor = 0xFFFFFFFF;
	private int noPhotoBgColor = 0xFFDFDFDF;
	private Matrix matrix = new Matrix();
	private Paint paint;

	public PhotoMessageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int measuredWidth = getMeasuredWidth();

		int measuredHeight;
		if(noPhoto) {
			measuredHeight = measuredWidth / 3;
		}else {
			// Height follows the ratio and is capped at the width: ratio 2 at width 300 gives 150,
			// and ratio 0.5 gives 300.
			measuredHeight = (int) Math.min((float) measuredWidth / ratio, measuredWidth);
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	private void updateMatrix() {
		matrix.reset();
		final float scaleW = (float) getMeasuredWidth() / (float) photo.getWidth();
		final float scaleH = (float) getMeasuredHeight() / (float) photo.getHeight();
		// Cover scaling: the bigger factor fills both dimensions, and the vertical shift centers
		// the overflow, e.g. a 600x600 photo in a 300x200 view gives scale 0.5 and a shift of -50.
		final float scale = Math.max(scaleH, scaleW);
		matrix.setScale(scale, scale);
		matrix.postTranslate(0, (getMeasuredHeight() - (photo.getHeight() * scale)) / 2);
	}

	@Override
	public void draw(@NotNull Canvas canvas) {
		if(isInEditMode()) {
			super.draw(canvas);
			return;
		}

		if(noPhoto) {
			canvas.drawColor(noPhotoBgColor);

			canvas.save();

			// Centers the icon both ways; the icon is loaded by onPhotoEmptinessChange when
			// setNoPhoto(true) runs.
			canvas.translate((canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth()) / 2,
					(canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
			noPhotoDrawable.draw(canvas);

			canvas.restore();

		} else if(photo != null) {
			updateMatrix();
			canvas.drawBitmap(photo, matrix, paint);
		}else {
			canvas.drawColor(loadingPhotoBgColor);
		}
	}

	@Override
	protected void onPhotoEmptinessChange(boolean isEmpty) {
		if(isEmpty) {
			noPhotoDrawable = getResources().getDrawable(R.drawable.ic_no_photo);
			noPhotoDrawable.setBounds(0, 0, noPhotoDrawable.getIntrinsicWidth(), noPhotoDrawable.getIntrinsicHeight());
		}else {
			noPhotoDrawable = null;
		}
	}
}
