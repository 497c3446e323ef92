/*
 * A button that applies a fixed text appearance, all-caps text and a medium Roboto typeface from
 * each of its constructors. It then builds its background and text colour from two optional XML
 * attributes, with brand colours as defaults. Both attributes are read as resource ids, so they
 * must name colour resources rather than raw colour values.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.R;

public class DgvgButton extends AppCompatButton {

  private void setDefaultStyle(AttributeSet attrs) {
    // API 23 added the context-free overload; older versions need the form that takes the context.
    if (Build.VERSION.SDK_INT >= 23) {
      setTextAppearance(R.style.TextAppearance_DgvgButton);
    } else {
      setTextAppearance(getContext(), R.style.TextAppearance_DgvgButton);
    }
    setAllCaps(true);
    // Typeface loading is skipped in the layout editor preview.
    if (!isInEditMode()) {
      TypefaceCompat.setRobotoMediumTypeface(this);
    }

    // With the null attrs passed by the one-argument constructor, nothing is found, so the
    // fallback ids below are used.
    TypedArray arr = getContext().obtainStyledAttributes(attrs, drug.vokrug.hacks.R.styleable.DgvgButton);
    int bgTintColor = arr.getResourceId(drug.vokrug.hacks.R.styleable.DgvgButton_backgroundTint, drug.vokrug.uikit.R.color.tints_brand);
    int textColor = arr.getResourceId(drug.vokrug.hacks.R.styleable.DgvgButton_textColor, drug.vokrug.uikit.R.color.on_primary_primary);
    arr.recycle();

    setBackground(DrawableFactory.createButton(bgTintColor, getContext()));
    setTextColor(getResources().getColor(textColor));
  }

  public DgvgButton(Context context) {
    super(context);
    setDefaultStyle(null);
  }

  public DgvgButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDefaultStyle(attrs);
  }

  public DgvgButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setDefaultStyle(attrs);
  }
}
