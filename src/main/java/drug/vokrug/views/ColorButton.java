/*
 * An AppCompatButton whose setBackgroundColor installs a button drawable built by DrawableFactory
 * from that color instead of a flat color fill.
 */
package drug.vokrug.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

import drug.vokrug.drawable.DrawableFactory;

public class ColorButton extends AppCompatButton {

    /**
     * The radius of corners
     */
    private final int cornerRadius;

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = -1;
    }

    @Override
    public void setBackgroundColor(int color) {
        // The background becomes whatever drawable createButton builds for the color and 0,
        // replacing any earlier background.
        super.setBackgroundDrawable(DrawableFactory.createButton(color, 0));
    }
}
