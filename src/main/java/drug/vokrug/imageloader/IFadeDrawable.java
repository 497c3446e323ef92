/*
 * Contract for drawables that expose the bitmap they show, declared never null.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface IFadeDrawable {

    @NotNull
    Bitmap getBitmap();
}
