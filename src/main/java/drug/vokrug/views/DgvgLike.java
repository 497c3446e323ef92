/*
 * Like control made of an icon and a counter text. The constructor inflates the layout, and
 * onFinishInflate finds both children and reads the two tint colors. setLikes or setSelfLikes then
 * tint the icon, set its level and print the counter, so they need onFinishInflate to have run
 * first.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.hacks.R;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.AnimationUtils;

public class DgvgLike extends LinearLayout {

	private TextView text;
	private ImageView icon;
	private int likeHighlightColor;
	private int likeDefaultColor;
	
	public DgvgLike(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		inflate(getContext(), R.layout.dgvg_like, this);

		setBackgroundResource(R.drawable.ripple_dark_bg);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		text = (TextView) findViewById(R.id.text);
		icon = (ImageView) findViewById(R.id.icon);		
		
		likeHighlightColor = getContext().getResources().getColor(R.color.tint_like_enabled);
		likeDefaultColor = getContext().getResources().getColor(R.color.tint_like_disabled);
		TypefaceCompat.setRobotoMediumTypeface(text);
	}
	
	public void setSelfLikes(int counter) {
		int textColor = likeHighlightColor;
		int iconColor = likeHighlightColor;
		// A zero counter gets text color 0, which is fully transparent, so the "0" is hidden but
		// still takes up its space.
		if(counter == 0) {
			textColor = 0;
			iconColor = likeDefaultColor;
		}

		text.setTextColor(textColor);
		text.setText(String.valueOf(counter));

		int level = 0;

		icon.setImageLevel(level);
		// mutate() keeps the color filter on this view's drawable rather than on state shared with
		// other views that use the same resource.
		icon.getDrawable().mutate().setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
	}
	
	public void setLikes(boolean liked, int counter) {
		text.setText(String.valueOf(counter));
		
		int color = likeDefaultColor;
		int level = 0;
		if(liked) {
			color = likeHighlightColor;
			level = 1;

			icon.setImageLevel(level);
			icon.getDrawable().mutate().setColorFilter(likeHighlightColor, PorterDuff.Mode.SRC_IN);
		} else {
			icon.setImageLevel(level);
			icon.getDrawable().mutate().setColorFilter(likeDefaultColor, PorterDuff.Mode.SRC_IN);
		}

		// Even when the item is liked, a zero counter hides the text.
		if(counter == 0) {
			color = 0;
		}

		text.setTextColor(color);
	}
	
	public void animateLike() {
		AnimationUtils.bounce(icon, 0.2f, 500);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for(int i=0; i<getChildCount(); i++) {
			getChildAt(i).setEnabled(enabled);
		}
	}
}
