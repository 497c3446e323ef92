/*
 * Like icon without a counter. The layout is inflated in the constructor, onFinishInflate finds
 * the icon and reads the pink and disabled colors, and setLikes tints the icon and picks its image
 * level.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drug.vokrug.hacks.R;
import drug.vokrug.uikit.AnimationUtils;

public class DgvgLikeWithoutCounter extends LinearLayout {

	private ImageView icon;
	private int likeHighlightColor;
	private int likeDefaultColor;

	public DgvgLikeWithoutCounter(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(getContext(), R.layout.dgvg_like_without_counter, this);

		setBackgroundResource(R.drawable.ripple_dark_bg);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		icon = (ImageView) findViewById(R.id.icon);
		likeHighlightColor = getContext().getResources().getColor(R.color.accent_pink);
		likeDefaultColor = getContext().getResources().getColor(R.color.on_surface_disabled);
	}

	public void setLikes(boolean liked) {
		int color = likeDefaultColor;
		int level = 0;
		if(liked) {
			color = likeHighlightColor;
			level = 1;
		}

		// Level 1 means liked and level 0 means not liked, and the drawable decides what each
		// level shows. mutate() keeps the tint off other users of the same drawable.
		icon.setImageLevel(level);
		icon.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public void animateLike() {
		AnimationUtils.bounce(icon, 0.2f, 500);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Only direct children are toggled.
		for(int i=0; i<getChildCount(); i++) {
			getChildAt(i).setEnabled(enabled);
		}
	}
}
