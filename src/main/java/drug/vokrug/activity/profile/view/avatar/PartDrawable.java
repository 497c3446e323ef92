/*
 * Base for chat avatar tiles that acts as the image loader callback. When a bitmap arrives it
 * builds a clamped BitmapShader, lets the subclass place it with configureMatrix, and paints it
 * clipped to the tile path. A tile counts as loaded once its paint exists; failed loads leave it
 * unloaded.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.utils.cache.mem.ResourceRef;

abstract class PartDrawable extends Drawable implements
		drug.vokrug.imageloader.Callback {
	final Path path;
	Paint paint;
	final int size;
	private long startTime;
	private boolean animating;

	PartDrawable(Path path, int size) {
		super();
		this.path = path;
		this.size = size;
	}

	@Override
	public void draw(Canvas canvas) {
		if (paint != null) {
			long dif = SystemClock.elapsedRealtime() - startTime;
			// fade in during the first 200 ms after a non-cached load
			if (animating && dif < 200) {
				// Alpha grows linearly, so 100 ms in gives 127; invalidateSelf keeps requesting
				// frames until 200 ms pass.
				paint.setAlpha((int) (dif / 200f * 255));
				canvas.drawPath(path, paint);
				paint.setAlpha(255);
				invalidateSelf();
			} else {
				canvas.drawPath(path, paint);
			}
		}
	}

	public boolean isLoaded() {
		return paint != null;
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void onBitmapLoaded(Bitmap bm, ResourceRef resource, boolean cached) {
		Shader shader = new BitmapShader(bm, TileMode.CLAMP, TileMode.CLAMP);
		Matrix matrix = new Matrix();
		configureMatrix(bm, matrix, path);

		shader.setLocalMatrix(matrix);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		// Cached bitmaps appear at once; only fresh loads fade in.
		if (!cached) {
			animating = true;
			startTime = SystemClock.elapsedRealtime();
		}
		invalidateSelf();
	}

	protected abstract void configureMatrix(Bitmap bm, Matrix matrix, Path path);

	@Override
	public void onLoadFailed(ResourceRef bitmap) {
	}

	@Override
	public Bitmap getPlaceholder(ResourceRef resource) {
		return null;
	}

}
