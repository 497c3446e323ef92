package drug.vokrug.utils.dialog;

import android.widget.ImageView;

/**
 * Single-method callback that is handed an ImageView to act on.
 */
public interface IDrawableGetter {
    void get(ImageView view);
}
