/*
 * Chat photo bubble that overrides draw, so the ImageView's own drawing is only used in edit mode.
 * Measuring turns the base class ratio and noPhoto state into a height. Drawing picks the no-photo
 * icon, the photo clipped to a rounded rectangle with a soft shadow, or the bubble background
 * while no photo is set, using the shader and icon that the onPhotoSet and onPhotoEmptinessChange
 * hooks prepare.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.utils.ChatBubbleDrawable;
import drug.vokrug.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class PhotoMessageView extends AbsPhotoMessageView {
	private final Drawable noPhotoBg;
	private final float cornerRadius;
	private final RectF rect = new RectF();
	private BitmapShader shader;
	private Matrix matrix = new Matrix();
	private Paint paint;
	private boolean rtl;
	private Drawable noPhotoDrawable;

	public PhotoMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(isInEditMode()) {
			rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
		}else {
			rtl = Utils.isRTL();
		}

		paint = new Paint();
		paint.setShadowLayer(1, 0, 1, 0x44000000);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_corner_radius);

		if(isInEditMode()) {
			noPhotoBg = null;
		}else {
			noPhotoBg = ChatBubbleDrawable.createOutcome(context);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int measuredWidth = getMeasuredWidth();

		int measuredHeight;
		if(noPhoto) {
			// Without a photo the view is a third of its width tall, e.g. 300 wide gives 100.
			measuredHeight = measuredWidth / 3;
		}else {
			// Height follows the ratio but never exceeds the width: 300 wide with ratio 2 gives
			// 150, with ratio 0.5 it caps at 300, and ratio 0 divides to infinity and also gives
			// 300.
			measuredHeight = (int) Math.min((float) measuredWidth / ratio, measuredWidth);
		}

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	private void updateMatrix() {
		matrix.reset();
		final float scaleW = (float) getMeasuredWidth() / (float) photo.getWidth();
		final float scaleH = (float) getMeasuredHeight() / (float) photo.getHeight();
		// The larger scale makes the photo cover the whole view; a 600x600 photo in a 300x200 view
		// scales by 0.5 and is shifted up 50 to center it vertically, while it stays left-aligned.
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
			canvas.save();

			// The icon sits at the right edge, or the left when rtl is set, and is vertically
			// centered; it exists only after setNoPhoto(true) has loaded it.
			canvas.translate(rtl ? 0 : canvas.getWidth() - noPhotoDrawable.getIntrinsicWidth(),
					(canvas.getHeight() - noPhotoDrawable.getIntrinsicHeight()) / 2);
			noPhotoDrawable.draw(canvas);

			canvas.restore();

		}else {
			if(photo != null) {
				updateMatrix();
				updateRect();

				shader.setLocalMatrix(matrix);
				paint.setShader(shader);
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

			}else {
				if(noPhotoBg != null) {
					noPhotoBg.draw(canvas);
				}
			}
		}
	}

	private void updateRect() {
		rect.set(0, 0, getWidth(), getHeight());
	}

	@Override
	protected void onPhotoSet(@NotNull Bitmap photo) {
		super.onPhotoSet(photo);
		shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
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
