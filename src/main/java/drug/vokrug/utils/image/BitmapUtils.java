package drug.vokrug.utils.image;

import android.graphics.Bitmap;

/**
 * The image package's name for drug.vokrug.utils.BitmapUtils: every helper of that class, plus
 * the short forms image code calls (scaling with smoothing, PNG bytes under their older name).
 */
public class BitmapUtils extends drug.vokrug.utils.BitmapUtils {

    /**
     * The true passed on is the smoothing that the short forms add.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double koeff) {
        return scaleBitmap(bitmap, koeff, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        return scaleBitmap(bitmap, wantedWidth, wantedHeight, true);
    }

    /**
     * Same bytes as getPNGBytesOfPicture; only the name differs.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        return getPNGBytesOfPicture(bitmap);
    }
}
