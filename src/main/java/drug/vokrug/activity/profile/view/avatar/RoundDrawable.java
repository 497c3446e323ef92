/*
 * Fills the whole square tile with one avatar, scaled so the bitmap width equals the tile size;
 * the path cuts off anything below the square.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Path.Direction;

class RoundDrawable extends PartDrawable {
	
	private static Path createPath(int size) {
		Path path = new Path();
		path.addRect(0, 0, size, size, Direction.CCW);
		return path;
	}

	RoundDrawable(int size) {
		super(createPath(size), size);
	}
	
	@Override
	protected void configureMatrix(Bitmap bm, Matrix matrix, Path path) {
		float scale = (float) size / bm.getWidth();
		matrix.postScale(scale, scale);
	}
}
