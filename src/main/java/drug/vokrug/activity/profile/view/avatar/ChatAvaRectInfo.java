/*
 * Holds a chat avatar's square size, its full bounds and a one-pixel gap unit.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.graphics.RectF;

public class ChatAvaRectInfo {

	final int size;
	public final int unit = 1;
	final RectF bounds;

	public ChatAvaRectInfo(int size) {
		this.size = size;
		bounds = new RectF(0, 0, size, size);
	}

}
