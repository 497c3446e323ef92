package drug.vokrug.uikit;

import android.graphics.Color;

/**
 * Colour helpers: a stable colour for a nick, and a pressed (darker) shade of a colour.
 */
public final class ColorUtils {

    private static final int[] NICK_COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFFB74D,
            0xFFFF8A65, 0xFFA1887F
    };

    private static final float DARKER_FACTOR = 0.8f;

    private ColorUtils() {
    }

    /** The same nick always gets the same colour. */
    public static int getColorByNick(String nick) {
        int hash = nick == null ? 0 : nick.hashCode();
        // Masking the sign bit keeps the index non-negative even for Integer.MIN_VALUE. A null
        // nick gets the first colour.
        return NICK_COLORS[(hash & 0x7fffffff) % NICK_COLORS.length];
    }

    /** The colour with its red, green and blue scaled down; alpha kept. */
    public static int darker(int color) {
        // A factor of 0.8 turns a red of 200 into 160; fractions are truncated.
        return Color.argb(
                Color.alpha(color),
                (int) (Color.red(color) * DARKER_FACTOR),
                (int) (Color.green(color) * DARKER_FACTOR),
                (int) (Color.blue(color) * DARKER_FACTOR));
    }
}
