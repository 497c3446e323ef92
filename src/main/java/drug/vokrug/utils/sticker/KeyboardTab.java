/*
 * A square tab view that holds an image and a selection indicator. It finds both children once
 * inflation finishes, and its selected state shows or hides the indicator.
 */
package drug.vokrug.utils.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import drug.vokrug.views.square.SquareFrameLayout;

import mvp.R;

public class KeyboardTab extends SquareFrameLayout {

    ImageView image;
    View      selectionIndicator;

    public KeyboardTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child views exist only after inflation completes, so both lookups happen here. Calling
     * setSelected or setImageDrawable before this point would dereference null fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image              = (ImageView)findViewById(R.id.image);
        selectionIndicator = findViewById(drug.vokrug.R.id.selection_indicator);
    }

    @Override
    public void setSelected(boolean newState) {
        super.setSelected(newState);
        // GONE rather than INVISIBLE means the deselected indicator takes no layout space.
        selectionIndicator.setVisibility(newState? VISIBLE : GONE);
    }

    public void setImageDrawable(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    public ImageView getImage() {
        return image;
    }
}
