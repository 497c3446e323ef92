/*
 * A button whose background color is always applied as a drawable built by DrawableFactory rather
 * than as a flat color.
 */
package drug.vokrug.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.uikit.DrawableFactory;

public class ColorButton extends AppCompatButton
{
    private final int cornerRadius;

    public ColorButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.cornerRadius = -1;
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // The color goes through DrawableFactory.createButton, so callers of setBackgroundColor
        // get a factory-made button drawable instead of the platform's plain color fill.
        super.setBackgroundDrawable(DrawableFactory.createButton(color, 0));
    }
}
