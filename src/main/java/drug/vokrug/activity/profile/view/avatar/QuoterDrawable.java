/*
 * Draws one avatar into a quarter of a square chat tile, scaling it to half the tile width and
 * moving it to that quarter's corner.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Path.Direction;

class QuoterDrawable extends PartDrawable {

	final int offsetY;
	final int offsetX;
	
	QuoterDrawable(boolean top, boolean left, int size, ChatAvaRectInfo rectInfo) {
		super(createPath(rectInfo, size, left, top), size);
		// Top and left quarters start at 0, the others at half the size.
		offsetY = top ? getZeroY() : getHalfSize();
		offsetX = left ? getZeroX() : getHalfOffset();
	}

	private static Path createPath(ChatAvaRectInfo rectInfo, int size, boolean left, boolean top) {
		Path path = new Path();
		addQuarterRect(rectInfo, size, path, left, top);
		return path;
	}

	@Override
	protected void configureMatrix(Bitmap bm, Matrix matrix, Path path) {
		// Divided by two so the bitmap width equals half the tile: a 200 px bitmap in a 100 px
		// tile scales by 0.25.
		float scale = (float) size / bm.getWidth() / 2;
		matrix.postScale(scale, scale);
		matrix.postTranslate(offsetX, offsetY);
	}

	private static void addQuarterRect(ChatAvaRectInfo rectInfo, int size,
			Path path, boolean left, boolean top) {
		// Each rectangle stops one unit short of the middle: size 100 gives the top-right quarter
		// x 51 to 100 and y 0 to 49.
		if (left && top) {
			path.addRect(0, 0, size / 2 - rectInfo.unit, size / 2 - rectInfo.unit,
					Direction.CCW);
		} else if (!left && top) {
			path.addRect(size / 2 + rectInfo.unit, 0, size, size / 2 - rectInfo.unit,
					Direction.CCW);
		} else if (left) {
			path.addRect(0, size / 2 + rectInfo.unit, size / 2 - rectInfo.unit, size,
					Direction.CCW);
		} else {
			path.addRect(size / 2 + rectInfo.unit, size / 2 + rectInfo.unit, size, size,
					Direction.CCW);
		}
	}

	private int getHalfSize() {
		return size / 2;
	}

	private int getZeroY() {
		return 0;
	}

	private int getHalfOffset() {
		return size / 2;
	}

	private int getZeroX() {
		return 0;
	}
}
