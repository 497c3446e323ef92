/*
 * Image view that replaces each BitmapFadeDrawable it receives with a rounded copy and passes any
 * other drawable through unchanged.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapFadeDrawable) {
            BitmapFadeDrawable bfs = (BitmapFadeDrawable) drawable;
            // The copy keeps the bitmap, overlay, fading flag and resource reference, but its fade
            // restarts from the moment the copy is created.
            RoundBitmapFadeDrawable round = new RoundBitmapFadeDrawable(bfs.getBitmap(), bfs.overlay, bfs.isFading(), bfs.resourceRef);
            // Each replaced drawable gets a fixed corner radius of 3 pixels.
            round.setCornerRadius(3);
            super.setImageDrawable(round);
        } else {
            super.setImageDrawable(drawable);
        }
    }
}
