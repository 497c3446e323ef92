/*
 * Image button whose setBackgroundColor puts in a button drawable that DrawableFactory builds from
 * the given color, instead of a flat fill of that color.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import drug.vokrug.uikit.DrawableFactory;

public class ColorImageButton extends AppCompatImageButton {
	public ColorImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundDrawable(DrawableFactory.createButton(getContext(), color));
	}
}
