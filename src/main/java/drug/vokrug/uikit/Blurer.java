package drug.vokrug.uikit;

import android.graphics.Bitmap;

/**
 * Software blur for avatar and preview backgrounds: a copy of the bitmap blurred by three passes
 * of a horizontal and a vertical box blur of the given radius (close to a Gaussian blur).
 */
public final class Blurer {

    private static final int PASSES = 3;

    private Blurer() {
    }

    /**
     * Returns a blurred mutable copy of {@code source}; the source is left as it is. A radius below
     * 1 gives an unblurred copy.
     */
    public static Bitmap fastblur(Bitmap source, int radius) {
        // The copy is ARGB_8888 whatever the source uses, so each pixel packs into one int as read
        // below.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs rows into buffer, then columns back into pixels, so pixels holds the
        // result after the loop.
        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-blur pass along rows ({@code horizontal}) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        // A radius of 2 gives a window of 5, so each output pixel is the mean of 5 inputs.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the window around position 0; positions past either edge repeat the edge
            // pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                // The unsigned shift keeps alpha positive when its top bit is set.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window for i + 1: the pixel at i - radius leaves and the one at i +
                // radius + 1 enters.
                int leaving = in[index(line, clamp(i - radius, length), w, horizontal)];
                int entering = in[index(line, clamp(i + radius + 1, length), w, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int index(int line, int position, int w, boolean horizontal) {
        // Along a column, consecutive positions are w apart.
        return horizontal ? line * w + position : position * w + line;
    }

    private static int clamp(int position, int length) {
        return position < 0 ? 0 : (position >= length ? length - 1 : position);
    }
}
