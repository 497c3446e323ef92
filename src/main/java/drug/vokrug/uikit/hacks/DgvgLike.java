/*
 * A like counter made of an inflated icon-and-text layout on a ripple background. The child views
 * and both like colours are resolved in onFinishInflate, so setEnabled and setLikes must not run
 * before inflation finishes, or icon and text are still null. setLikes switches between a filled,
 * highlighted icon and an outlined, default-tinted icon and shows the count. setEnabled dims the
 * icon and passes the enabled state on to each direct child.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.R;

public class DgvgLike extends LinearLayout {

    private TextView text;
    private ImageView icon;

    private int likeDefaultColor;
    private int likeHighlightColor;

    public DgvgLike(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.dgvg_like, this);
        setBackgroundResource(R.drawable.ripple_dark_bg);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        text = findViewById(R.id.text);
        icon = findViewById(R.id.icon);

        // The colours are resolved once here, so later theme or resource changes are not picked up
        // until the view is inflated again.
        likeHighlightColor = getContext().getResources().getColor(drug.vokrug.hacks.R.color.tint_like_enabled);
        likeDefaultColor = getContext().getResources().getColor(drug.vokrug.hacks.R.color.tint_like_disabled);

        TypefaceCompat.setRobotoMediumTypeface(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        icon.setAlpha(enabled ? 1.0f : 0.3f);
        // Only direct children are updated; any views nested deeper in the inflated layout keep
        // their own enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    public void setLikes(boolean myLike, int count) {
        text.setText(String.valueOf(count));

        int color;
        if (myLike) {
            color = likeHighlightColor;
            icon.setImageResource(R.drawable.ic_like_smooth_fill);
            icon.setImageTintList(ColorStateList.valueOf(likeHighlightColor));
        } else {
            color = likeDefaultColor;
            icon.setImageResource(R.drawable.ic_like_smooth_stroke);
            icon.setImageTintList(ColorStateList.valueOf(likeDefaultColor));
        }
        // A zero count gets colour 0, which is fully transparent in ARGB, so the "0" text is
        // hidden while the icon keeps its tint.
        if (count == 0) {
            color = 0;
        }
        text.setTextColor(color);
    }
}
