/*
 * Draws one avatar into the left or right half of a square chat tile, leaving the gap unit on each
 * side of the middle.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Path.Direction;

class HalfDrawable extends PartDrawable {
	final boolean left;
	private static Path createPath(ChatAvaRectInfo rectInfo, boolean left) {
		Path path = new Path();
		if (left) {
			path.addRect(0, 0, rectInfo.size / 2 - rectInfo.unit, rectInfo.size, Direction.CCW);
		} else {
			path.addRect(rectInfo.size / 2 + rectInfo.unit, 0, rectInfo.size, rectInfo.size, Direction.CCW);
		}
		return path;
	}

	HalfDrawable(ChatAvaRectInfo rectInfo, boolean left, int size) {
		super(createPath(rectInfo, left), size);
		this.left = left;
	}
	
	@Override
	protected void configureMatrix(Bitmap bitmap, Matrix matrix, Path path) {
		// The bitmap is scaled to the full width, then shifted by a quarter so its center lands in
		// this half: size 100 shifts it by 25.
		float scale = (float) size / bitmap.getWidth();
		matrix.postScale(scale, scale);
		if (left) {
			matrix.postTranslate(-size / 4, 0);
		} else {
			matrix.postTranslate(size / 4, 0);
		}
	}
}
